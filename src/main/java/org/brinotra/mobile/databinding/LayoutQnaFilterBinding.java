/*
 * Binds a layout whose views are inflated directly into a caller's container. It exposes an ask
 * button text, a filter icon, a tab layout, a text view and a view pager. The single inflate
 * method requires a parent, inflates into it and then binds the parent itself, so getRoot returns
 * the container rather than a view of this layout. bind searches that root for all five ids and
 * throws a NullPointerException naming the first one absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class LayoutQnaFilterBinding implements ViewBinding {
    /**
     * Typed View, not a layout class, because bind uses whatever view it is given without casting.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnAsk;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView text1;

    @NonNull
    public final ViewPager viewPager;

    private LayoutQnaFilterBinding(@NonNull View rootView, @NonNull TextView btnAsk,
            @NonNull ImageView filter, @NonNull TabLayout tabLayout, @NonNull TextView text1,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnAsk = btnAsk;
        this.filter = filter;
        this.tabLayout = tabLayout;
        this.text1 = text1;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQnaFilterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check despite the annotation: a null parent fails here, with message parent,
        // before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why parent, not
        // a returned view, is bound below.
        inflater.inflate(R.layout.layout_qna_filter, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutQnaFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btn_ask;
            TextView btnAsk = rootView.findViewById(id);
            if (btnAsk == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = rootView.findViewById(id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is passed uncast, so bind accepts any view that contains all five ids.
            return new LayoutQnaFilterBinding(rootView, btnAsk, filter, tabLayout, text1,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
