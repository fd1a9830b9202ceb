/*
 * Concrete binding for the About screen. It maps the root LinearLayout, the back button, the
 * privacy row, the version text and the inner layout, and wires two click callbacks that forward
 * to the current fragment. Flag 0x2 gates the one-time listener setup and flag 0x1 records a
 * fragment change. invalidateAll sets 0x2, executeBindings attaches the listeners when that bit is
 * set, and each click reads mFragment at that moment, so setFragment needs no view rebind.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.aldaria.maps.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only versionNav and constraintLayout2 lack binding tags, so they are found by id and
        // placed in slots 3 and 4; the root, backButton and privacyPolicy fill slots 0 to 2 from
        // their tags.
        sViewsWithIds.put(R.id.versionNav, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: backButton 1, constraintLayout2 4,
        // privacyPolicy 2, versionNav 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared; versionNav and constraintLayout2 have no binding tag
        // to remove.
        this.backButton.setTag(null);
        this.privacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.aldaria.maps.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.aldaria.maps.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: fragment
        if (BR.fragment == variableId) {
            setFragment((com.aldaria.maps.ui.fragment.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.aldaria.maps.ui.fragment.AboutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // This marks only 0x1, which executeBindings never tests, so no view is reset; the
            // listeners read the new fragment on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Because invalidateAll sets exactly 0x2, listeners are attached on the first pass after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.privacyPolicy.setOnClickListener(mCallback2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment.onBackPressed() from backButton
                com.aldaria.maps.ui.fragment.AboutFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                // With no fragment set yet, a click on back is ignored instead of throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                // fragment.openPrivacyPolicy() from privacyPolicy
                com.aldaria.maps.ui.fragment.AboutFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                // The same null guard applies to the privacy row.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openPrivacyPolicy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
