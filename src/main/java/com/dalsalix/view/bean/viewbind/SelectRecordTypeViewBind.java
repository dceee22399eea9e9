/*
 * Backs a record type selection popup: the layout reads select and customValue after initView
 * binds this object, and a tap on an option calls doClick, which records the chosen position and
 * forwards it to the registered listener.
 */
package com.dalsalix.view.bean.viewbind;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopWindowBindSelectRecordTypeBinding;
import com.dalsalix.data.TwsMutableLiveData;

public class SelectRecordTypeViewBind extends BaseViewBind<PopWindowBindSelectRecordTypeBinding> {

    public interface SelectRecordTypeViewClickListener {
        public void didSelect(int position);
    }

    private SelectRecordTypeViewClickListener listener;

    private TwsMutableLiveData<Integer> select;
    private TwsMutableLiveData<String> customValue;

    /**
     * Lazily created under the object's lock, so the first caller of either getter creates its
     * LiveData.
     */
    public synchronized TwsMutableLiveData<Integer> getSelect() {
        if (select == null) {
            select = new TwsMutableLiveData<>();

        }
        return select;
    }
    public synchronized TwsMutableLiveData<String> getCustomValue() {
        if (customValue == null) {
            customValue = new TwsMutableLiveData<>();

        }
        return customValue;
    }

    public void setCustomValue(String value) {
        this.getCustomValue().setValue(value);
    }

    public void setSelect(Integer value) {
        this.getSelect().setValue(value);
    }

    public SelectRecordTypeViewClickListener getListener() {
        return listener;
    }

    public void setListener(SelectRecordTypeViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_bind_select_record_type;
    }

    @Override
    public void initView(PopWindowBindSelectRecordTypeBinding dataBinding) {
        super.initView(dataBinding);
        dataBinding.setViewbind(this);
    }

    /**
     * Stores the position before notifying, so select already holds it when didSelect runs;
     * without a listener only the stored selection changes.
     */
    public void doClick(int clickPos) {
        setSelect(clickPos);
        if (listener != null) {
            listener.didSelect(clickPos);
        }
    }
}
