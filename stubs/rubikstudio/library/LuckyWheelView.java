// Stand-in for the rubikstudio wheel library's LuckyWheelView: a small working wheel written for this app.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> items = new ArrayList<>();
    private int round;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    /**
     * Only View reads the attribute set here, whereas the library's wheel also reads its own XML
     * attributes, such as background colour, centre image and cursor, none of which this stub has.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    // Slice i is drawn clockwise from the top; the wheel turns until the middle of slice index is under the pointer.
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360, 360f * (round + 1) - (index + 0.5f) * sweep);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / Math.max(items.size(), 1);
        int icon = (int) (r / 6);
        paint.setTextSize(r / 9);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (LuckyItem item : items) {
            paint.setColor(item.color);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, sweep, true, paint);
            canvas.rotate(sweep / 2, cx, cy);
            paint.setColor(Color.BLACK);
            canvas.drawText(item.topText, cx, cy - r * 0.75f, paint);
            Drawable d = getContext().getDrawable(item.icon);
            d.setBounds((int) cx - icon / 2, (int) (cy - r * 0.6f), (int) cx + icon / 2, (int) (cy - r * 0.6f) + icon);
            d.draw(canvas);
            canvas.rotate(sweep / 2, cx, cy);
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - r / 12, cy - r - r / 10);
        pointer.lineTo(cx + r / 12, cy - r - r / 10);
        pointer.lineTo(cx, cy - r * 0.85f);
        canvas.drawPath(pointer, paint);
    }
}
