/*
 * Keeps string-keyed parameter maps in a SparseArray wrapped in LiveData, and sets up an empty map
 * under defaultKey when the ViewModel is built. Each setup step checks for null first, so running
 * it again leaves existing content in place.
 */
package com.bytedance.article.common.model.ugc;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class DetailCommonParamsViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int defaultKey = 0;

    /**
     * params maps, keyed by an int index
     */
    private MutableLiveData<SparseArray<HashMap<String, Object>>> paramsLiveData;


    public DetailCommonParamsViewModel() {
        initParams();
    }

    private void initParams() {
        // If PatchProxy finds a redirect in changeQuickRedirect, accessDispatch runs that instead
        // and this setup is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE);
            return;
        }
        if (paramsLiveData == null) {
            paramsLiveData = new MutableLiveData<>();
        }
        if (paramsLiveData.getValue() == null) {
            SparseArray<HashMap<String, Object>> mapSparseArray = new SparseArray<>();
            // MutableLiveData.setValue has to run on the main thread, so this ViewModel must be
            // created there.
            paramsLiveData.setValue(mapSparseArray);
        }
        if (paramsLiveData.getValue().get(defaultKey) == null) {
            paramsLiveData.getValue().put(defaultKey, new HashMap<String, Object>());
        }
    }


}
