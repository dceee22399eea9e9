/*
 * Image view that tints its drawable with one colour normally and another while pressed. Colours
 * come from the TwsTintImageView styled attributes when inflated from XML, or from colour resource
 * ids passed to the setters. tintImage puts the drawable in a state list, copies it, and applies a
 * ColorStateList through DrawableCompat before setting it as the image. A colour of 0 means no
 * tint, so the drawable is then set unchanged.
 */
package com.dalsalix.widget.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalsalix.commonlib.R;

public class TwsTintImageView extends AppCompatImageView {

    /**
     * ARGB values with 0 meaning no tint; only the attributes set them, and the one-argument
     * setter reads them.
     */
    private int tintColor = 0;
    private int tintPressColor = 0;

    /**
     * Without attributes both colours stay 0, so setTintImageDrawable(drawable) sets images
     * untinted.
     */
    public TwsTintImageView(Context context ) {
        super(context);
    }

    public TwsTintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
        // Tints whatever drawable the superclass already loaded from the XML attributes.
        tintImage(null ,tintColor, tintPressColor );
    }

    public TwsTintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        tintImage(null ,tintColor, tintPressColor );
    }



    private void initAttrs(Context context, AttributeSet attrs, int defStyle){
        TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwsTintImageView, defStyle, 0);
        int count = attr.getIndexCount();
        // Walks only the attributes actually present; missing ones leave the colour at 0.
        for ( int i = 0 ; i < count ; i ++ ){
            int index = attr.getIndex(i);
            if ( index == R.styleable.TwsTintImageView_tintColor ){
                this.tintColor = attr.getColor(index, 0);
            } else if ( index == R.styleable.TwsTintImageView_tintPressColor ){
                this.tintPressColor = attr.getColor(index, 0);
            }
        }
        // Returns the TypedArray to its pool; it must not be read after this.
        attr.recycle();
    }

    /**
     * 着色
     */
    private void tintImage( Drawable drawable , int tintColor , int tintPressColor ){
        // Null means re-tint the current image.
        if ( drawable == null ){
            drawable = getDrawable();
        }

        if ( tintColor != 0 ){

            // The pressed colour falls back to the normal tint when it is 0, so pressing then
            // changes nothing.
            int[] colors = new int[]{(tintPressColor == 0) ? tintColor : tintPressColor , tintColor};
            // The pressed set must come first: ColorStateList uses the first matching entry, and
            // the empty set matches every state.
            int[][] stats = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };
            ColorStateList colorList = new ColorStateList(stats,colors);


            // Both states map to the same drawable; the state list makes the drawable react to
            // pressed state so the tint list can switch colour.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(stats[0] , drawable);
            stateListDrawable.addState(stats[1] , drawable);

            Drawable.ConstantState state = stateListDrawable.getConstantState();
            Drawable newDrawable = null;
            if ( state != null ){
                newDrawable = state.newDrawable();
            } else {
                newDrawable = stateListDrawable;
            }

            // Mutated so the tint is not shared with other drawables built from the same constant
            // state.
            Drawable wrapDrawable = DrawableCompat.wrap(newDrawable).mutate();
            DrawableCompat.setTintList(wrapDrawable, colorList);
            setImageDrawable(wrapDrawable);


        } else {
            setImageDrawable(drawable);
        }

    }



    public void setTintImageDrawable(Drawable drawable){
        tintImage(drawable , tintColor, tintPressColor);
    }

    public void setTintImageDrawable( Drawable drawable, int tintColor , int tintPressColor ){
        // These arguments are colour resource ids resolved here, not colours; they are not stored,
        // so later one-argument calls still use the attribute colours.
        int tintColorValue = (tintColor == 0) ? 0 : getResources().getColor(tintColor);
        int tintPressColorValue = (tintPressColor == 0) ? 0 : getResources().getColor(tintPressColor);
        tintImage(drawable , tintColorValue , tintPressColorValue  );
    }

    public void setTintImageResource( int resId){
        Drawable drawable = getResources().getDrawable(resId);
        setTintImageDrawable(drawable);
    }

    public void setTintImageResource(int resId, int tintColor , int tintPressColor ){
        Drawable drawable = getResources().getDrawable(resId);
        setTintImageDrawable( drawable , tintColor , tintPressColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
