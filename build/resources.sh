#!/usr/bin/env bash
# Unpacks each AAR in target/aars (its classes into target/classes), then runs aapt over the app's resources, each unpacked AAR's res/ and
# the stand-in library resources in stubs/res/*/ (each with its manifest and res/): writes R.java for the app and for
# each library package, the resource APK that Robolectric loads, and the test config that points
# Robolectric at them. Usage: resources.sh <project dir> <target dir>
set -euo pipefail
base=$1 target=$2
aars=$target/aars gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
done
args=() pkgs=()
for dir in "$aars"/*/ "$base"/stubs/res/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aapt needs $framework: apt-get install aapt android-framework-res" >&2; exit 1; }
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.oblavia.fleetrootpartner
PROPS
