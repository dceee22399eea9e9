// Stand-in for the androidx.databinding adapters (not served by any registry): two-way "android:checkedButton".
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {
    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) {
            view.check(id);
        }
    }

    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (listener != null) {
                        listener.onCheckedChanged(group, checkedId);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
