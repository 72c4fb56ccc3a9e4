/*
 * Builds a collapsible menu row whose options act like a radio group. setItems inflates the layout
 * on its first call, wires the header row so that a click adds or removes the RadioGroup from
 * rootLayout, and then fills the group with one RadioButton per string. The checked index, the
 * checked value and the value label all come from that same list of buttons, so setItems must run
 * before any getter or setCheckedItem. Clicking an option updates the label and reports the
 * zero-based index to the registered listener.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A menu item that behaves like a RadioGroup
 */
public class ExpandableMenu extends LinearLayout {

    /**
     * Parent that the RadioGroup is attached to or detached from; which of the two holds is what
     * expands or collapses the menu.
     */
    private ViewGroup rootLayout;
    private Drawable icon;
    private String title;
    private RadioGroup radioGroup;
    /**
     * Kept so that getCheckedItemValue can map a button index back to its string; each button's
     * click listener reads from this same list.
     */
    private List<String> items;
    private OnItemCheckedListener onItemCheckedListener;

    public ExpandableMenu(Context context) {
        this(context, null);
    }

    public ExpandableMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Icon and title are read only when attrs is non-null, so a menu built in code starts with
     * both null and shows the layout's defaults. defStyle is not forwarded to super.
     */
    public ExpandableMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ExpandableMenu);
            this.icon = typedAttrs.getDrawable(R.styleable.ExpandableMenu_menu_icon);
            this.title = typedAttrs.getString(R.styleable.ExpandableMenu_menu_title);
            // The TypedArray must be recycled once the two values have been read.
            typedAttrs.recycle();
        }
    }

    /**
     * Runs lazily from the first setItems call. Until then radioGroup and rootLayout are null, so
     * no other method that reads them can be used.
     */
    private void buildRadioGroup() {
        LayoutInflater.from(getContext()).inflate(R.layout.expandable_menu, this);
        rootLayout = (ViewGroup)this.findViewById(R.id.root_layout);
        if (icon != null) {
            ImageView iconView = (ImageView)this.findViewById(R.id.menu_icon);
            iconView.setImageDrawable(icon);
        }
        if (title != null) {
            TextView titleView = (TextView)this.findViewById(R.id.menu_label);
            titleView.setText(title);
        }
        radioGroup = (RadioGroup)this.findViewById(R.id.radio_group);
        View headerRow = this.findViewById(R.id.header_row);
        headerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null parent means the group is currently detached, so the click expands the
                // menu. Otherwise the click collapses it. Re-adding places the group last in
                // rootLayout.
                if (radioGroup.getParent() == null) {
                    rootLayout.addView(radioGroup);
                } else {
                    rootLayout.removeView(radioGroup);
                }
            }
        });
        // Remove the radio group to start with. We'll add it back in if the user clicks the header row.
        rootLayout.removeView(radioGroup);
    }

    /**
     * Scans the buttons in order and returns the first checked position, or null if none is
     * checked. The position matches the items index because setItems adds exactly one button per
     * item, in order.
     */
    public Integer getCheckedItemIndex() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton)radioGroup.getChildAt(i);
            if (button.isChecked()) {
                return i;
            }
        }
        return null;
    }

    public String getCheckedItemValue() {
        Integer i = getCheckedItemIndex();
        // A null index passes through as a null value, with no lookup into items.
        return i != null ? this.items.get(i) : null;
    }

    /**
     * Compares each button's text with item. A match is checked and the label is set to it, and
     * every other button is unchecked. If nothing matches, all buttons end up unchecked and the
     * label keeps its previous text.
     */
    public void setCheckedItem(String item) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton)radioGroup.getChildAt(i);
            if (button.getText().equals(item)) {
                setValueLabel(item);
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
    }

    private void setValueLabel(final String value) {
        TextView valueLabel = (TextView)this.findViewById(R.id.menu_value);
        valueLabel.setText(value);
    }

    public void setItems(final List<String> items) {
        if (radioGroup == null) {
            buildRadioGroup();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.items = items;
        // Clears the old buttons, so that calling setItems again replaces the options instead of
        // appending to them.
        radioGroup.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Ids run from 1, so the third item gets id 3. The RadioGroup tracks its checked child
            // by id, so ids must be distinct within the group.
            int buttonID = i + 1;
            RadioButton button = (RadioButton)inflater.inflate(R.layout.expandable_menu_radio_button, null);
            button.setId(buttonID);
            button.setText(items.get(i));
            // The loop variable is copied into a final local so that each anonymous listener
            // captures its own index.
            final int finalIndex = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label update and the callback both happen only when a listener is set.
                    // Without one, the button still becomes checked, but the label stays as it
                    // was.
                    if (onItemCheckedListener != null) {
                        setValueLabel(items.get(finalIndex));
                        onItemCheckedListener.onItemChecked(finalIndex);
                    }
                }
            });
            radioGroup.addView(button);
        }
        if (items.size() > 0) {
            // The first item is checked and shown by default. This goes through setCheckedItem, so
            // the listener is not called.
            this.setCheckedItem(items.get(0));
        }
    }

    public void setOnItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.onItemCheckedListener = itemCheckedListener;
    }

    /**
     * Receives the zero-based index into the list passed to setItems.
     */
    public interface OnItemCheckedListener {
        abstract public void onItemChecked(int position);
    }
}
