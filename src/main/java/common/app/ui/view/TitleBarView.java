/*
 * Inflates the shared title bar layout into itself, reads the title and right text from the XML
 * attributes, and sends taps on the left icon and the right text to one listener. With no
 * listener, a left tap finishes the hosting Activity and a right tap does nothing.
 */
package common.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.whnm.app.R;

/**
 * A screen's title bar: back button on the left (it closes the screen unless a listener takes it), title in the middle, optional text on the right
 * (attributes titleText and rightText), on the primary colour unless the layout gives a background.
 */
public class TitleBarView extends RelativeLayout {

    /**
     * One listener serves both sides, and setting it replaces the default back behaviour of the
     * left icon.
     */
    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public ImageView leftView;
    public TextView titleView;
    public TextView rightView;
    public OnTitleBarClickListener listener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        leftView = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_title);
        rightView = findViewById(R.id.title_bar_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        titleView.setText(a.getString(R.styleable.TitleBarView_titleText));
        setRightText(a.getString(R.styleable.TitleBarView_rightText));
        // A TypedArray must be recycled once read, so both strings are read before this call.
        a.recycle();
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener wins over the default; without one, the screen is finished only when
                // the context is itself an Activity, so with a wrapped context the tap does
                // nothing.
                if (listener != null) {
                    listener.onLeftClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setRightText(String text) {
        rightView.setText(text);
        // Null or empty text hides the view with GONE, so it takes no space: setRightText("")
        // hides it, setRightText("Save") shows it.
        rightView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }
}
