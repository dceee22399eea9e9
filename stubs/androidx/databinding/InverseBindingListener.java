// Stand-in for the androidx.databinding runtime (not served by any registry): told when a two-way bound view value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
