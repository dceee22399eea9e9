// Stand-in for the androidx.databinding base-adapters module's generated BR (not served by any registry).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
