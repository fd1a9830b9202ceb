/*
 * Concrete binding for the settings layout: it resolves the views, attaches one click listener to
 * the confirm button and forwards that click to the current fragment. A long of dirty bits records
 * pending work. Setters set bits and request a rebind, and executeBindings later snapshots and
 * clears the bits, acting only on those it tests. The listener is installed on the full-rebind bit
 * and reads the fragment when clicked, so replacing the fragment needs no view updates.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.aldaria.maps.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to their slot in the bindings
        // array; the root (slot 0) and confirmButton (slot 1) are found through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transportTypeRecycler, 2);
        sViewsWithIds.put(R.id.settingsOptionsRecycler, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 confirmButton, 2 transportTypeRecycler, 3 settingsOptionsRecycler,
        // 4 tvVersion.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, which is why slot 3
        // is passed before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the bound views once they have been found.
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.aldaria.maps.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which is the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full pass; it replaces the other bits rather than being ORed with
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, for example 0x1 after setFragment and before the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends up false for ids this layout does not declare, so generic callers can tell that the
        // value was ignored.
        boolean variableSet = true;
        // 3: fragment, 8: viewModel
        if (BR.fragment == variableId) {
            setFragment((com.aldaria.maps.ui.fragment.SettingsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.aldaria.maps.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.aldaria.maps.ui.fragment.SettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets the fragment bit; on the next pass 0x1 & 0x2 is 0, so no view is touched, and
            // clicks pick up the new fragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.aldaria.maps.ui.viewmodel.SettingsViewModel ViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested, since no expression
        // here reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter that runs during a pass
            // sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment.confirmConfiguration() from confirmButton
        com.aldaria.maps.ui.fragment.SettingsFragment fragment = mFragment;
        // Reads mFragment into a local once, so the null check and the call see the same object;
        // the click does nothing while no fragment is set.
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.confirmConfiguration();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
