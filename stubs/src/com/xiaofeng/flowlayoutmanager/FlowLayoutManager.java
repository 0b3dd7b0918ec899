// Stand-in for the flow layout manager: items flow in rows that wrap, laid out by flexbox's
// FlexboxLayoutManager. It is built without a context, so flexbox reads the screen size from the system.
package com.xiaofeng.flowlayoutmanager;

import android.content.ContextWrapper;
import android.content.res.Resources;

import com.google.android.flexbox.FlexboxLayoutManager;

public class FlowLayoutManager extends FlexboxLayoutManager {
    public FlowLayoutManager() {
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        });
    }
}
