/*
 * A ConstraintLayout that inflates the custom_list_menu layout into itself and keeps a reference
 * to its image view.
 */
package com.lannovo.rouletteofnames;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomListMenu extends ConstraintLayout {
    ImageView imageView;

    public CustomListMenu(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one Android uses when inflating from XML, calls init; the other
     * constructors leave the layout empty and imageView null.
     */
    public CustomListMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomListMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomListMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating into this makes the views children of this layout, so findViewById can then
        // find the image view.
        inflate(context, R.layout.custom_list_menu, this);
        imageView = this.findViewById(R.id.imageview);
    }

    public void DoSomething() {
    }
}
