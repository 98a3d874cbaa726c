/*
 * Gathers static helpers for a fleet-tracking Android client: lookup tables turning plan,
 * category, status, vehicle and tracker codes into labels or resources, RxJava hook slots with the
 * methods that apply them, Gson-backed SharedPreferences storage of the user, role and access
 * token, date helpers and Retrofit coroutine wrappers. Plan handling centers on planNames:
 * getPlanId resolves a category through getCategoryNames, builds a label and finds its key with
 * findKeyByValue, while getPlanTier and getVehicleGroup decode a key back. Hook methods read a
 * volatile field once and route failures through wrapOrThrow, and reportUnhandledError delivers
 * stray errors to errorHandler. The report-field, sensor and category-plan maps are cached in
 * shared public fields on first request.
 */
package fleet.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import com.oblavia.fleetrootpartner.R
import com.oblavia.fleetrootpartner.api.model.Role
import com.oblavia.fleetrootpartner.api.model.User

import java.io.Writer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

import retrofit2.Response

import retrofit2.await
import retrofit2.awaitResponse
import kotlinx.coroutines.yield

object FleetHelper {
    /**
     * Filled by the first call to getCategoryPlans and returned to every later caller; setting it
     * back to null makes the next call rebuild it.
     */
    @JvmField
    var categoryPlans: TreeMap<String, MutableList<String>>? = null
    /**
     * Cache for getReportFieldIds; all callers share this one map, so changes they make to it
     * persist.
     */
    @JvmField
    var reportFieldIds: TreeMap<String, Int>? = null
    /**
     * Cache for getSensorIdsMap; none of its IDs appears in reportFieldIds.
     */
    @JvmField
    var sensorIds: TreeMap<String, Int>? = null
    @JvmField
    var trackerTypes: TreeMap<Int, String>? = null
    @JvmField
    var categoryNames: TreeMap<Int, String>? = null
    @JvmField
    @Volatile
    var initSchedulerHandler: io.reactivex.functions.Function<Callable<io.reactivex.Scheduler>, io.reactivex.Scheduler>? = null
    @JvmField
    @Volatile
    var schedulerWrapHandler: io.reactivex.functions.Function<io.reactivex.Scheduler, io.reactivex.Scheduler>? = null
    /**
     * Receives errors from reportUnhandledError; when it is null, or when it throws, errors go to
     * the current thread's uncaught-exception handler instead.
     */
    @JvmField
    @Volatile
    var errorHandler: io.reactivex.functions.Consumer<in Throwable>? = null
    /**
     * Applied by hookRunnable to each Runnable passed to it.
     */
    @JvmField
    @Volatile
    var runnableHandler: io.reactivex.functions.Function<in Runnable, out Runnable>? = null
    @JvmField
    @Volatile
    var ioSchedulerHandler: io.reactivex.functions.Function<in Callable<io.reactivex.Scheduler>, out io.reactivex.Scheduler>? = null
    @JvmField
    @Volatile
    var singleSchedulerHandler: io.reactivex.functions.Function<in Callable<io.reactivex.Scheduler>, out io.reactivex.Scheduler>? = null
    @JvmField
    @Volatile
    var computationSchedulerHandler: io.reactivex.functions.Function<in Callable<io.reactivex.Scheduler>, out io.reactivex.Scheduler>? = null
    @JvmField
    @Volatile
    var newThreadSchedulerHandler: io.reactivex.functions.Function<in Callable<io.reactivex.Scheduler>, out io.reactivex.Scheduler>? = null
    @JvmField
    @Volatile
    var schedulerDecorator: io.reactivex.functions.Function<in io.reactivex.Scheduler, out io.reactivex.Scheduler>? = null
    /**
     * Read by hookFlowable; the Observable, Single and Completable slots are read the same way by
     * their own hook methods.
     */
    @JvmField
    @Volatile
    var onFlowableAssembly: io.reactivex.functions.Function<in io.reactivex.Flowable<*>, out io.reactivex.Flowable<*>>? = null
    @JvmField
    @Volatile
    var onObservableAssembly: io.reactivex.functions.Function<in io.reactivex.Observable<*>, out io.reactivex.Observable<*>>? = null
    @JvmField
    @Volatile
    var onMaybeAssembly: io.reactivex.functions.Function<in io.reactivex.Maybe<*>, out io.reactivex.Maybe<*>>? = null
    @JvmField
    @Volatile
    var onSingleAssembly: io.reactivex.functions.Function<in io.reactivex.Single<*>, out io.reactivex.Single<*>>? = null
    @JvmField
    @Volatile
    var onCompletableAssembly: io.reactivex.functions.Function<in io.reactivex.Completable, out io.reactivex.Completable>? = null

    /**
     * A new HashMap is built on every access, so a caller can change its copy without affecting
     * others. Keys run 0 to 12, with 0 as the "Select" placeholder and each product family holding
     * Lite, Pro and Premium entries.
     */
    @JvmStatic
    val planNames: HashMap<Int, String>
        get() {
            val planNames = HashMap<Int, String>()
            planNames[0] = "Select"
            planNames[1] = "Track-Lite"
            planNames[2] = "Track-Pro"
            planNames[3] = "School-Pro"
            planNames[4] = "Track-Premium"
            planNames[5] = "School-Lite"
            planNames[6] = "School-Premium"
            planNames[7] = "FMS-Lite"
            planNames[8] = "FMS-Pro"
            planNames[9] = "FMS-Premium"
            planNames[10] = "Delivery-Lite"
            planNames[11] = "Delivery-Pro"
            planNames[12] = "Delivery-Premium"
            return planNames
        }

    /**
     * Shifts 1 left by the bit length of value - 1. For 5, numberOfLeadingZeros(4) is 29, so 1 shl
     * 3 gives 8; for 8, numberOfLeadingZeros(7) is also 29, giving 8; for 1 the shift is 0, giving
     * 1. The result fits in a positive Int only when value is at most 2^30.
     */
    @JvmStatic
    fun nextPowerOfTwo(value: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
    }

    /**
     * The comparison is case-sensitive: only the exact strings GET and HEAD return false, so any
     * other text, lowercase "get" included, counts as allowing a body.
     */
    @JvmStatic
    fun allowsBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }

    /**
     * Adds "s" only when count is above 1, so 0, 1 and negative counts stay singular. No space is
     * inserted, so pluralize(3, "day") gives "3days".
     */
    @JvmStatic
    fun pluralize(count: Long, singular: String): String {
        return count.toString() + singular + if (count > 1) "s" else ""
    }

    /**
     * Joins the still-encoded path and query with "?"; when the URL has no query, the path is
     * returned alone.
     */
    @JvmStatic
    fun requestPath(url: okhttp3.HttpUrl): String {
        val path = url.encodedPath()
        val query = url.encodedQuery()
        return if (query != null) "$path?$query" else path
    }

    @JvmStatic
    fun createLibraryVersionComponent(libraryName: String?, version: String?): com.google.firebase.components.Component<*> {
        return com.google.firebase.platforminfo.LibraryVersionComponent.create(libraryName, version)
    }

    // The handler is run for its side effect only; the input is passed through
    @JvmStatic
    fun <T, R> invokeFunction(f: io.reactivex.functions.Function<T, R>, arg: T): R {
        // A null arg fails at the !! inside the try, and wrapOrThrow rethrows that
        // NullPointerException unchanged. The cast to R is unchecked, so a mismatch only surfaces
        // later at the caller.
        try {
            f.apply(arg!!)
            return arg as R
        } catch (ex: Throwable) {
            throw wrapOrThrow(ex)
        }
    }

    /**
     * Takes the same steps as invokeFunction. Every hook method in this object calls this variant.
     */
    @JvmStatic
    fun <T, R> invokeConsumer(f: io.reactivex.functions.Function<T, R>, arg: T): R {
        try {
            f.apply(arg!!)
            return arg as R
        } catch (ex: Throwable) {
            throw wrapOrThrow(ex)
        }
    }

    /**
     * For null, throws a NullPointerException with no message; otherwise returns the value typed
     * as non-null.
     */
    @JvmStatic
    fun <T> requireNonNull(`object`: T?): T {
        return if (`object` == null) throw NullPointerException() else `object`
    }

    /**
     * Like requireNonNull, but the given message is placed in the exception.
     */
    @JvmStatic
    fun <T> requireNonNullWithMessage(obj: T?, message: String?): T {
        if (obj == null) throw NullPointerException(message)
        return obj
    }

    /**
     * Calls the supplier and insists on a non-null scheduler. Any failure, including the null
     * check's own NullPointerException, is caught and passed to wrapOrThrow, which rethrows
     * unchecked exceptions and errors as they are and wraps checked ones in a RuntimeException.
     */
    @JvmStatic
    fun callRequireNonNull(callable: Callable<io.reactivex.Scheduler>): io.reactivex.Scheduler {
        try {
            val scheduler = callable.call()
            java.util.Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null")
            return scheduler
        } catch (ex: Throwable) {
            throw wrapOrThrow(ex)
        }
    }

    /**
     * Never returns normally. Exceptions.propagate rethrows a RuntimeException or Error itself and
     * returns a RuntimeException wrapping anything else, which this line throws. The return type
     * exists so callers can write throw wrapOrThrow(ex) and the compiler sees the branch end.
     */
    @JvmStatic
    fun wrapOrThrow(throwable: Throwable): RuntimeException {
        throw io.reactivex.exceptions.Exceptions.propagate(throwable)
    }

    /**
     * Handles errors that have no subscriber left to receive them. errorHandler is read once into
     * a local, so a concurrent change cannot swap it between the null check and the call.
     */
    @JvmStatic
    fun reportUnhandledError(error: Throwable?) {
        val handler = errorHandler
        var throwable = error
        // A null error is replaced by a NullPointerException describing the misuse, so the handler
        // always receives a non-null Throwable.
        if (throwable == null) {
            throwable = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else if (!(throwable is io.reactivex.exceptions.OnErrorNotImplementedException || throwable is IllegalStateException
                    || throwable is NullPointerException || throwable is IllegalArgumentException
                    || throwable is io.reactivex.exceptions.CompositeException)
        ) {
            // Errors of other types get wrapped before delivery
            throwable = io.reactivex.exceptions.UndeliverableException(throwable)
        }
        // When the handler accepts the error without throwing, delivery ends here and nothing is
        // printed.
        if (handler != null) {
            try {
                handler.accept(throwable)
                return
            } catch (e: Throwable) {
                // If the handler itself throws, that exception is printed and sent to the thread's
                // uncaught-exception handler. Control then falls through, so the original error is
                // reported the same way as well.
                e.printStackTrace()
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, e)
            }
        }
        // Reached when no handler is set, or after the handler threw.
        throwable.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
    }

    /**
     * Rethrows VirtualMachineError (such as OutOfMemoryError or StackOverflowError), ThreadDeath
     * and LinkageError so they are not swallowed. Any other throwable returns normally, leaving
     * the caller to handle it.
     */
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    @JvmStatic
    fun <T> hookSingle(source: io.reactivex.Single<T>): io.reactivex.Single<T>? {
        // The hook is read once into f, so a concurrent reset to null cannot fail between the
        // check and the call. With no hook, the source comes back untouched. The unchecked cast
        // narrows the wildcard hook type to this element type.
        val f = onSingleAssembly
        return if (f != null) invokeConsumer(f as io.reactivex.functions.Function<io.reactivex.Single<T>, io.reactivex.Single<T>>, source) else source
    }

    @JvmStatic
    fun <T> hookObservable(source: io.reactivex.Observable<T>): io.reactivex.Observable<T>? {
        val f = onObservableAssembly
        return if (f != null) invokeConsumer(f as io.reactivex.functions.Function<io.reactivex.Observable<T>, io.reactivex.Observable<T>>, source) else source
    }

    @JvmStatic
    fun <T> hookFlowable(source: io.reactivex.Flowable<T>): io.reactivex.Flowable<T>? {
        val f = onFlowableAssembly
        return if (f != null) invokeConsumer(f as io.reactivex.functions.Function<io.reactivex.Flowable<T>, io.reactivex.Flowable<T>>, source) else source
    }

    @JvmStatic
    fun hookCompletable(source: io.reactivex.Completable): io.reactivex.Completable? {
        val f = onCompletableAssembly
        return if (f != null) invokeConsumer(f as io.reactivex.functions.Function<io.reactivex.Completable, io.reactivex.Completable>, source) else source
    }

    /**
     * getPlanId uses this to turn a built plan label into its planNames key. Each label getPlanId
     * can build is a substring of exactly one planNames value, so the hash-based iteration order
     * does not change the result there.
     */
    @JvmStatic
    fun findKeyByValue(entries: MutableSet<MutableMap.MutableEntry<Int, String>>?, searchValue: String?): Int {
        if (entries != null) {
            if (searchValue != null) {
                for ((key, value) in entries) {
                    // Matches by substring, not equality, and returns the first hit in the map's
                    // iteration order. A null entry set, a null search value or no match gives 0, which
                    // is also the "Select" key of planNames.
                    if (value.contains(searchValue)) {
                        return key
                    }
                }
            }
        }
        return 0
    }

    /**
     * A null run fails the requireNonNull check with "run is null" before the hook is read;
     * otherwise run goes through runnableHandler when one is set.
     */
    @JvmStatic
    fun hookRunnable(run: Runnable?): Runnable? {
        java.util.Objects.requireNonNull(run, "run is null")
        val f = runnableHandler
        return if (f != null) invokeConsumer(f as io.reactivex.functions.Function<Runnable?, Runnable?>, run) else run
    }

    @JvmStatic
    fun <T> requireNotNull(`object`: T?): T {
        return if (`object` == null) throw NullPointerException() else `object`
    }

    /**
     * Unlike callRequireNonNull, this method does not call the supplier; it hands the supplier to
     * onInit, which decides how to produce the scheduler.
     */
    @JvmStatic
    fun applyScheduler(onInit: io.reactivex.functions.Function<in Callable<io.reactivex.Scheduler>, out io.reactivex.Scheduler>, supplier: Callable<io.reactivex.Scheduler>?): io.reactivex.Scheduler {
        // The scheduler is the hook's result; a null supplier or result is refused.
        val scheduler = try { onInit.apply(supplier!!) } catch (ex: Throwable) { throw wrapOrThrow(ex) }
        return java.util.Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null")
    }

    /**
     * A Writer is returned as it is; any other Appendable is adapted into a Writer by Gson's
     * Streams helper.
     */
    @JvmStatic
    fun toWriter(appendable: Appendable): Writer {
        return if (appendable is Writer) appendable else com.google.gson.internal.Streams.writerForAppendable(appendable)
    }

    /**
     * Throws an IllegalArgumentException with no message when expression is false.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression
        ) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Installs next into upstream only while the slot is still empty, so a subscriber is bound to
     * a single upstream. A null next throws at once with "next is null", and a null upstream
     * throws at the !!.
     */
    @JvmStatic
    fun setOnce(upstream: AtomicReference<io.reactivex.disposables.Disposable?>?, next: io.reactivex.disposables.Disposable?, subscriber: Class<*>): Boolean {

        java.util.Objects.requireNonNull(next, "next is null")
        // compareAndSet(null, next) succeeds only on the first call. A losing next is disposed so
        // that it is not left running.
        if (!upstream!!.compareAndSet(null, next)) {
            next!!.dispose()
            // If the slot holds the DISPOSED marker, the subscriber was cancelled first, which is
            // not an error, so false is returned silently. Any other occupant means a second
            // subscription, which is reported as a ProtocolViolationException naming the
            // subscriber class.
            if (upstream.get() !== io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
                reportUnhandledError(
                    io.reactivex.exceptions.ProtocolViolationException(
                        "It is not allowed to subscribe with a(n) " + subscriber.name +
                                " multiple times. Please create a fresh instance of " + subscriber.name +
                                " and subscribe that to the target source instead."
                    )
                )
            }
            return false
        }
        return true
    }

    /**
     * Maps report column labels to numeric IDs. As a TreeMap it iterates labels alphabetically, so
     * "Alerts" (11) comes first rather than the lowest ID. The map is built only when the cache
     * field is null.
     */
    @JvmStatic
    fun getReportFieldIds(): TreeMap<String, Int> {
        if (reportFieldIds == null) {
            reportFieldIds = TreeMap()
            reportFieldIds!!["Vehicle"] = 2
            reportFieldIds!!["Ignition"] = 3
            reportFieldIds!!["KMS Today"] = 4
            reportFieldIds!!["Location"] = 5
            reportFieldIds!!["Speed"] = 6
            reportFieldIds!!["Status From"] = 7
            reportFieldIds!!["Last Updated"] = 18
            reportFieldIds!!["Total Km"] = 17
            reportFieldIds!!["Driver"] = 20
            reportFieldIds!!["Mobile No"] = 27
            reportFieldIds!!["Engine Rpm"] = 16
            reportFieldIds!!["First Active"] = 21
            reportFieldIds!!["Last Active"] = 22
            reportFieldIds!!["Group"] = 19
            reportFieldIds!!["Model"] = 28
            reportFieldIds!!["TimeStamp"] = 29
            reportFieldIds!!["Alerts"] = 11
            reportFieldIds!!["Trips"] = 9
        }
        return reportFieldIds!!
    }

    /**
     * Maps sensor labels to IDs the same way, iterating alphabetically from "Aircon" (12).
     */
    @JvmStatic
    fun getSensorIdsMap(): TreeMap<String, Int> {
        if (sensorIds == null) {
            sensorIds = TreeMap()
            sensorIds!!["Aircon"] = 12
            sensorIds!!["SeatBelt"] = 13
            sensorIds!!["Door"] = 14
            sensorIds!!["Engine Temp"] = 15
            sensorIds!!["Fuel Management"] = 8
            sensorIds!!["Temperature Sensor 1"] = 23
            sensorIds!!["Temperature Sensor 2"] = 24
            sensorIds!!["Temperature Sensor 3"] = 25
            sensorIds!!["Temperature Sensor 4"] = 26
            sensorIds!!["Horometer"] = 30
            sensorIds!!["Video"] = 31
            sensorIds!!["Battery"] = 32
            sensorIds!!["Toll"] = 33
            sensorIds!!["Traffic"] = 34
        }
        return sensorIds!!
    }

    /**
     * Turns a category index and a tier number into a planNames key. For example, category 3 is
     * "Delivery" and plan 2 is "Pro", so "Delivery-Pro" is looked up and 11 is returned. A
     * category outside 0 to 4 gets null from getCategoryNames, and the result stays 0.
     */
    @JvmStatic
    fun getPlanId(category: Int, plan: Int): Int {
        var planId = 0
        val selectedCategory = getCategoryNames().get(category)
        var selectedPlan = "Premium"
        // Tier numbers 0 and 1 both mean Lite and 2 means Pro; any other value, negatives
        // included, keeps the Premium default.
        if (plan == 1 || plan == 0) {
            selectedPlan = "Lite"
        } else if (plan == 2) {
            selectedPlan = "Pro"
        }
        if (selectedCategory != null) {
            val plans: MutableSet<MutableMap.MutableEntry<Int, String>> = planNames.entries
            // Category 0 ("Select") is treated as Telematic, so getPlanId(0, 1) returns 1
            // ("Track-Lite").
            if (selectedCategory.contains("Telematic") || selectedCategory.contains("Select")) {
                planId = findKeyByValue(plans, "Track-$selectedPlan")
            } else if (selectedCategory.contains("SchoolCommute")) {
                planId = findKeyByValue(plans, "School-$selectedPlan")
            } else if (selectedCategory.contains("Delivery")) {
                planId = findKeyByValue(plans, "Delivery-$selectedPlan")
            } else if (selectedCategory.contains("FleetManagement")) {
                planId = findKeyByValue(plans, "FMS-$selectedPlan")
            }
        }
        return planId
    }

    /**
     * Returns null for any ID outside 0 to 12.
     */
    @JvmStatic
    fun getPlanLabel(planId: Int): String? {
        return planNames[planId]
    }

    /**
     * Both strings are parsed with the same pattern in US locale and compared as instants. With
     * ascending true, an earlier date1 gives a negative result; false flips the sign. This makes
     * the method usable as a Comparator.
     */
    @JvmStatic
    fun compareDates(
        date1: String?,
        date2: String?,
        pattern: String?,
        ascending: Boolean
    ): Int {
        return try {
            val sdf1 = SimpleDateFormat(pattern, Locale.US)
            val d1 = sdf1.parse(date1)
            val sdf2 = SimpleDateFormat(pattern, Locale.US)
            val d2 = sdf2.parse(date2)
            if (ascending) d1.compareTo(d2) else d2.compareTo(d1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }
    }

    /**
     * Adds four category keys, then walks the key set and replaces each list. None of the four
     * keys contains "Select", so every category ends up with the list Select, Track-Lite,
     * Track-Pro, Track-Premium.
     */
    @JvmStatic
    fun getCategoryPlans(): TreeMap<String, MutableList<String>> {
        if (categoryPlans == null) {
            categoryPlans = TreeMap()
            categoryPlans!!.put("Telematic", ArrayList())
            categoryPlans!!.put("SchoolCommute", ArrayList())
            categoryPlans!!.put("Delivery", ArrayList())
            categoryPlans!!.put("FleetManagement", ArrayList())

            val paramsList: Set<String?> = categoryPlans!!.keys
            // Putting to a key that is already present only replaces the value, which is not a
            // structural change. Iterating the key set while doing this therefore does not raise
            // ConcurrentModificationException.
            for (type in paramsList) {
                if (type!!.contains("Select")) {
                    val select: ArrayList<String> = ArrayList()
                    select.add("Select")
                    categoryPlans!!.put(type, select)
                } else {
                    val basic: ArrayList<String> = ArrayList()
                    basic.add("Select")
                    basic.add("Track" + "-Lite")
                    basic.add("Track" + "-Pro")
                    basic.add("Track" + "-Premium")
                    categoryPlans!!.put(type, basic)
                }
            }
        }
        return categoryPlans!!
    }

    /**
     * Builds a new TreeMap on every call, keyed 0 to 4; getPlanId matches these names by
     * substring.
     */
    @JvmStatic
    fun getCategoryNames(): TreeMap<Int, String> {
        val names = TreeMap<Int, String>()
        names[0] = "Select"
        names[1] = "Telematic"
        names[2] = "SchoolCommute"
        names[3] = "Delivery"
        names[4] = "FleetManagement"
        return names
    }

    /**
     * Status IDs 0 to 4 map to names; any other ID returns null.
     */
    @JvmStatic
    fun getStatusName(id: Int): String? {
        val statuses = HashMap<Int, String>()
        statuses[0] = "All"
        statuses[1] = "Running"
        statuses[2] = "Idle"
        statuses[3] = "Stopped"
        statuses[4] = "Disconnected"
        return statuses[id]
    }

    /**
     * Returns a color resource ID. IDs outside 0 to 4 fall back to blue, while 0 ("All") has its
     * own color.
     */
    @JvmStatic
    fun getStatusColor(statusId: Int): Int {
        var statusColor = R.color.blue
        when (statusId) {
            1 -> statusColor = R.color.running
            2 -> statusColor = R.color.idle
            3 -> statusColor = R.color.stopped
            4 -> statusColor = R.color.toolbar_orange
            0 -> statusColor = R.color.purpule
        }
        return statusColor
    }

    /**
     * Returns a drawable resource ID; both 0 and any unknown ID give the rocket-ship icon.
     */
    @JvmStatic
    fun getStatusIcon(statusId: Int): Int {
        var statusIcon = R.drawable.ic_small_rocket_ship_silhouette
        when (statusId) {
            1 -> statusIcon = R.drawable.ic_running_solid
            2 -> statusIcon = R.drawable.ic_idling_solid
            3 -> statusIcon = R.drawable.ic_stop_solid
            4 -> statusIcon = R.drawable.ic_disconnected_solid
            0 -> statusIcon = R.drawable.ic_small_rocket_ship_silhouette
        }
        return statusIcon
    }

    /**
     * Decodes a planNames key into a tier: 1 for Lite, 2 for Pro, 3 for Premium, and 0 for Select
     * or an unknown key. No plan name contains more than one of these words, so the order of the
     * checks does not matter.
     */
    @JvmStatic
    fun getPlanTier(planId: Int): Int {
        var tier = 0
        val planName = planNames.get(planId)
        if (planName != null) {
            if (planName.contains("Lite")) {
                tier = 1
            } else if (planName.contains("Pro")) {
                tier = 2
            } else if (planName.contains("Premium")) {
                tier = 3
            }
        }
        return tier
    }

    /**
     * Groups a plan key by the family planNames gives it: Track keys 1, 2 and 4 give 1; School
     * keys 3, 5 and 6 give 2; FMS keys 7 to 9 give 4; Delivery keys 10 and up give 3. Keys 0 and
     * below give 0, and keys above 12 also land in group 3.
     */
    @JvmStatic
    fun getVehicleGroup(planId: Int): Int {
        var group = 0
        if (planId == 1 || planId == 2 || planId == 4) {
            group = 1
        } else if (planId == 3 || planId == 5 || planId == 6) {
            group = 2
        } else if ((planId > 6) && (planId < 10)) {
            group = 4
        } else if (planId > 9) {
            group = 3
        }
        return group
    }

    /**
     * Returns the opposite action: a status of 1 offers "Deactivate", and every other value offers
     * "Activate".
     */
    @JvmStatic
    fun getActionLabel(status: Int): String {
        return if (status == 1) "Deactivate" else "Activate"
    }

    /**
     * Builds a new map on every call, keyed 0 to 15.
     */
    @JvmStatic
    fun getVehicleTypes(): HashMap<Int, String> {
        val vehicleTypes = HashMap<Int, String>()
        vehicleTypes[0] = "None"
        vehicleTypes[1] = "Bus"
        vehicleTypes[2] = "Car"
        vehicleTypes[3] = "Truck"
        vehicleTypes[4] = "Bike"
        vehicleTypes[5] = "Trailer"
        vehicleTypes[6] = "Pickup"
        vehicleTypes[7] = "Equipment"
        vehicleTypes[8] = "Stationary"
        vehicleTypes[9] = "FORKLIFT"
        vehicleTypes[10] = "BOY"
        vehicleTypes[11] = "GIRL"
        vehicleTypes[12] = "MAN"
        vehicleTypes[13] = "WOMAN"
        vehicleTypes[14] = "OLDMAN"
        vehicleTypes[15] = "OLDLADY"
        return vehicleTypes
    }

    @JvmStatic
    fun getTrackerProtocols(): HashMap<Int, String> {
        // This local map shadows the trackerTypes field of the same name, so the field is neither
        // read nor set here.
        val trackerTypes = HashMap<Int, String>()
        trackerTypes[0] = "None"
        trackerTypes[1] = "Ruptela"
        trackerTypes[2] = "Teltonika"
        trackerTypes[3] = "Concox"
        trackerTypes[4] = "GoSafe"
        trackerTypes[5] = "TeltonikaFMB120"
        trackerTypes[6] = "VodofoGT220"
        trackerTypes[7] = "TeltonikaFMB125"
        trackerTypes[8] = "Vodofo"
        trackerTypes[9] = "Topfly"
        trackerTypes[10] = "TopTen"
        return trackerTypes
    }

    /**
     * Tells whether this button should be checked for a stored identification type: rbRFID for 2,
     * rbIButton for 1 and rbNone for 0. A null button, an unrelated button or a mismatched type
     * gives false.
     */
    @JvmStatic
    fun isSelectionMatch(radioButton: RadioButton?, identificationType: Int): Boolean {
        var isChecked = false
        if (radioButton != null) {
            if (radioButton.id == R.id.rbRFID && identificationType == 2) {
                isChecked = true
            } else if (radioButton.id == R.id.rbIButton && identificationType == 1) {
                isChecked = true
            } else if (radioButton.id == R.id.rbNone && identificationType == 0) {
                isChecked = true
            }
        }
        return isChecked
    }

    /**
     * Reverses isSelectionMatch by reading the button's own checked state. An unchecked button, a
     * null one or an unrelated ID all return 0, the same value as a checked rbNone.
     */
    @JvmStatic
    fun getIdentificationType(radioButton: RadioButton?): Int {
        var identificationType = 0
        if (radioButton != null) {
            if (radioButton.id == R.id.rbRFID && radioButton.isChecked) {
                identificationType = 2
            } else if (radioButton.id == R.id.rbIButton && radioButton.isChecked) {
                identificationType = 1
            } else if (radioButton.id == R.id.rbNone && radioButton.isChecked) {
                identificationType = 0
            }
        }
        return identificationType
    }

    /**
     * Returns true when the button is rbEnabled and enabled is true, or rbDisabled and enabled is
     * false; any other button, or null, gives false.
     */
    @JvmStatic
    fun isEnabledChoice(radioButton: RadioButton?, enabled: Boolean): Boolean {
        var isChecked = false
        if (radioButton != null) {
            if (radioButton.id == R.id.rbEnabled && enabled) {
                isChecked = true
            } else if (radioButton.id == R.id.rbDisabled && !enabled) {
                isChecked = true
            }
        }
        return isChecked
    }

    /**
     * Performs the same test as isEnabledChoice.
     */
    @JvmStatic
    fun isEnabledOption(radioButton: RadioButton?, enabled: Boolean): Boolean {
        var isChecked = false
        if (radioButton != null) {
            if (radioButton.id == R.id.rbEnabled && enabled) {
                isChecked = true
            } else if (radioButton.id == R.id.rbDisabled && !enabled) {
                isChecked = true
            }
        }
        return isChecked
    }

    //Save user role
    @JvmStatic
    fun saveUserRole(authRole: Role?, context: Context) {
        // The role and the user record share the preferences file named by R.string.userinfo under
        // separate keys. A null role is written as the JSON text null.
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("userRole", com.google.gson.Gson().toJson(authRole))
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right afterwards already sees the new value.
        editor.apply()
    }

    //Saved user role
    @JvmStatic
    fun getUserRole(view: View): Role? {
        val sharedPreferences = view.context
            .getSharedPreferences(
                view.context.getString(R.string.userinfo),
                Context.MODE_PRIVATE
            )
        // A missing key yields an empty string. Gson returns null for empty input, as it does for
        // the stored text null; malformed JSON throws a JsonSyntaxException.
        val json = sharedPreferences.getString("userRole", "")
        return com.google.gson.Gson().fromJson(
            json,
            Role::class.java
        )
    }

    //Save authenticated user
    @JvmStatic
    fun saveUserInfo(authUser: User?, context: Context) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // Stored under "userInfo", which getSavedUser reads back.
        editor.putString("userInfo", com.google.gson.Gson().toJson(authUser))
        editor.apply()
    }

    @JvmStatic
    fun getRememberedUser(context: Context): User? {
        // Reads from a separate "RememberMe" file under the key "rememberMe"; absent or empty data
        // gives null.
        val sharedPreferences = context.getSharedPreferences("RememberMe", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("rememberMe", "")
        return com.google.gson.Gson().fromJson(
            json,
            User::class.java
        )
    }

    @JvmStatic
    fun getSavedUser(context: Context): User? {
        val sharedPreferences = context.getSharedPreferences(
            context.getString(R.string.userinfo),
            Context.MODE_PRIVATE
        )
        // Returns null when no user has been saved under "userInfo".
        val json = sharedPreferences.getString("userInfo", "")
        return com.google.gson.Gson().fromJson(
            json,
            User::class.java
        )
    }

    //save access token
    @JvmStatic
    fun saveAccessToken(context: Context, token: String?) {
        // The token lives in its own "APP_PREF" file, apart from the user data. Putting a null
        // string removes the entry, because SharedPreferences treats that as a removal.
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("Access_Token", token)
        editor.apply()
    }

    @JvmStatic
    fun getAccessToken(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
        // Returns null when no token is stored.
        return sharedPreferences.getString("Access_Token", null)
    }

    //Format Date
    @JvmStatic
    fun formatDate(date: String?): String {
        var formattedDate: String? = ""

        // Expects year-month-day, a literal T, then hours:minutes:seconds, and reformats the
        // result as day, short month name and year in US English.
        var sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        var myDate: Date? = Date()
        // parse reads only the leading part it needs, so trailing milliseconds or a zone suffix
        // are ignored, and the time is read in the device's default zone. A null or unparseable
        // input is printed and leaves myDate as the current time, so the result is today's date
        // instead of an error.
        try {
            myDate = sdf.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        sdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
        formattedDate = sdf.format((myDate ?: Date()).getTime())
        return formattedDate
    }

    //ClipBoard
    @JvmStatic
    fun copyToClipboard(text: String?, context: Context) {
        // The toast is shown before the copy happens. Toast.makeText needs a thread with a Looper,
        // so this method is meant for the main thread.
        Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show()
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Text copied", text)
        clipboard.setPrimaryClip(clip)
    }

    //return Convert null to Dash -
    @JvmStatic
    fun orDash(result: String?): String? {
        // TextUtils.isEmpty already treats null as empty, so both null and "" become "-".
        // Whitespace-only text is returned unchanged.
        return if (result == null || TextUtils.isEmpty(result)) "-" else result
    }

    // Kotlin API Functions

    @JvmStatic
    fun getKotlinVersion(): String? {
        // KotlinVersion.CURRENT prints as major.minor.patch. If that class cannot be loaded at
        // runtime, null is returned instead of the error propagating.
        var kotlinVersion: String? = null
        try {
            kotlinVersion = KotlinVersion.CURRENT.toString()
        } catch (e: NoClassDefFoundError) {
        }
        return kotlinVersion
    }


    @JvmStatic
    suspend fun awaitWithException(e: Exception): Nothing {
        // Yielding first lets other coroutines on the dispatcher run and checks for cancellation,
        // so a cancelled caller gets a CancellationException rather than e.
        yield()
        throw e
    }

    /**
     * Suspends until the call completes and returns the body. The non-null await throws
     * HttpException for a non-2xx response, and it also throws when a successful response has no
     * body.
     */
    @JvmStatic
    suspend fun <T : Any> awaitCallback(call: retrofit2.Call<T>): T {
        // Retrofit's await cancels the call when the coroutine is cancelled.
        return call.await()
    }

    /**
     * Because call is typed Call<T?>, this resolves to Retrofit's nullable await overload. A
     * successful response with no body returns null, while a non-2xx response still throws
     * HttpException.
     */
    @JvmStatic
    suspend fun <T : Any> awaitCallbackOnce(
        call: retrofit2.Call<T?>
    ): T? {
        return call.await()
    }

    /**
     * awaitResponse does not check the status code. Every HTTP response, error codes included, is
     * returned for the caller to inspect, and only transport failures or cancellation throw.
     */
    @JvmStatic
    suspend fun <T> awaitResult(call: retrofit2.Call<T>): Response<T> {
        return call.awaitResponse()
    }
}
