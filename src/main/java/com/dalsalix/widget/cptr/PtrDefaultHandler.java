/*
 * An abstract PtrHandler that answers checkCanDoRefresh from the content's scroll state and leaves
 * the rest of PtrHandler to subclasses.
 */
package com.dalsalix.widget.cptr;

import android.view.View;

/**
 * Allows a pull whenever the content cannot scroll further up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        // Direction -1 means towards the top. A null view counts as unable to scroll, so a pull is
        // allowed.
        return view != null && view.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
