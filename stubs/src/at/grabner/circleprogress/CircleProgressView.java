/*
 * Stand-in for at.grabner.circleprogress.CircleProgressView (com.github.jakob-grabner:
 * Circle-Progress-View, not served here). The app only places it in a layout, so it has just the
 * layout constructors and shows a plain solid ring.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mRimPaint.setStrokeWidth(radius / 5f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.9f, mRimPaint);
    }
}
