/*
 * Builds a fixed title bar in code: a left button carrying a drawn back arrow, a right button that
 * starts empty, and a centred single-line title, all in white on the theme colour with at least
 * 48dp of height. The constructors call initView once, so the three children exist before any
 * caller uses setTitle or the button getters. Screens reach the buttons through getLeftButton and
 * getRightButton to set images, text and listeners. TopBarButton lays an image and a text side by
 * side, and BackArrowDrawable draws the arrow as a path scaled to whatever bounds it gets.
 */
package com.zenvovik.speed.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovik.speed.R;

/**
 * The title bar of the screens: a left button (a back arrow), a centred title and a right text
 * button, on the theme colour. Its children are built here, so layouts only place the bar (id
 * topBar). The buttons do nothing until the screen sets their listeners.
 */
public class CommonTopBar extends RelativeLayout {

    /**
     * Built once in initView and never replaced, so references returned by the getters stay valid
     * for the bar's life.
     */
    private TopBarButton leftButton;
    private TopBarButton rightButton;
    private TextView tvTitle;

    /**
     * Only the attribute constructors exist, so the bar is meant to be inflated from XML; attrs go
     * to the superclass but no custom attributes are read.
     */
    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // A resolved colour value shared by the title and the arrow; TopBarButton reads the same
        // colour resource on its own for its text.
        int textColor = getResources().getColor(R.color.color_white);
        setBackgroundColor(getResources().getColor(R.color.color_theme));
        setMinimumHeight(dp(48));

        leftButton = new TopBarButton(context);
        // The arrow is 20dp square with a 2dp stroke; at density 2.0 that is a 40px drawable drawn
        // with a 4px line.
        leftButton.imageView.setImageDrawable(new BackArrowDrawable(dp(20), dp(2), textColor));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        rightButton = new TopBarButton(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        // Added last, so the title is drawn above the buttons where they overlap; it is centred in
        // the whole bar, not between the buttons, so it stays in the middle whatever the button
        // widths.
        tvTitle = new TextView(context);
        tvTitle.setTextColor(textColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The width is capped at about 10 ems, and longer text is cut with an ellipsis at the end,
        // which limits how far a long title reaches toward the side buttons.
        tvTitle.setMaxEms(10);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TopBarButton getLeftButton() {
        return leftButton;
    }

    public TopBarButton getRightButton() {
        return rightButton;
    }

    /**
     * GONE rather than INVISIBLE, so the bar stops taking space and the content below it moves up.
     */
    public void hideTopBar() {
        setVisibility(View.GONE);
    }

    /**
     * The bar itself, not the window's root, so that a screen can restyle the bar (SignInAct
     * makes its background transparent).
     */
    @Override
    public View getRootView() {
        return this;
    }

    /**
     * Converts dp to whole pixels by truncation, e.g. 15dp at density 2.75 is 41.25 and becomes
     * 41.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One button of the bar: an image followed by a text; either may stay empty.
     */
    public static class TopBarButton extends LinearLayout {
        private ImageView imageView;
        private TextView textView;

        public TopBarButton(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // 15dp at the sides and 12dp above and below, which enlarges the tap area around the
            // small image and text.
            int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(horizontal, vertical, horizontal, vertical);

            imageView = new ImageView(context);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            textView = new TextView(context);
            textView.setTextColor(getResources().getColor(R.color.color_white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setSingleLine(true);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public void setImageViewResId(int resId) {
            imageView.setImageResource(resId);
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }
    }

    /**
     * The "<" of the back button, drawn as two strokes in the given colour.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int size, int strokeWidth, int color) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The path is rebuilt on every draw from the current bounds, so the arrow scales with
            // whatever setBounds gives: the tip is at 30% of the width, the two ends at 65% of the
            // width and 15% and 85% of the height. For 40px bounds at 0,0 the points are (26,6),
            // (12,20) and (26,34).
            float width = getBounds().width();
            float height = getBounds().height();
            path.reset();
            path.moveTo(getBounds().left + width * 0.65f, getBounds().top + height * 0.15f);
            path.lineTo(getBounds().left + width * 0.3f, getBounds().top + height * 0.5f);
            path.lineTo(getBounds().left + width * 0.65f, getBounds().top + height * 0.85f);
            canvas.drawPath(path, paint);
        }

        /**
         * Both intrinsic sizes are the size given, so an ImageView with wrap_content sizes the
         * drawable as a square.
         */
        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke is painted and the rest of the bounds stays
            // see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
