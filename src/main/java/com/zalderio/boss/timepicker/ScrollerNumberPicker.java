package com.zalderio.boss.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.entity.BankEntity;
import com.zalderio.boss.network.api.entity.BaseAreaInfo;
import com.zalderio.boss.network.api.entity.BranchBank;
import com.zalderio.boss.network.api.entity.CardLevelDetail;
import com.zalderio.boss.network.api.entity.Category_1Module;
import com.zalderio.boss.network.api.entity.Category_2Module;
import com.zalderio.boss.network.api.entity.Category_3Module;
import com.zalderio.boss.network.api.entity.SingleChoiceDetail;
import com.zalderio.boss.network.api.entity.StoresMessage;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of the pickers: it shows a list of strings or entities (by name) and reports the
 * item it comes to rest on. The list is kept, not copied, so a picker that refills its list and
 * calls setData again (or refills it between two setData calls) shows the new entries.
 */
public class ScrollerNumberPicker extends WheelView {

    /**
     * setData must not be given null, because every read calls size or isEmpty on this list.
     */
    private List<?> data = Collections.emptyList();
    private OnSelectListener onSelectListener;
    /**
     * True only between scroll start and finish, so changes made by setDefault or setData are not
     * reported as selecting.
     */
    private boolean userScrolling;

    /**
     * selecting while the user turns the wheel; when it stops, endSelect with the index and text
     * of the item, then endSelect with the item itself. setDefault reports nothing.
     */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);

        void endSelect(Object object);
    }

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (userScrolling && onSelectListener != null) {
                    onSelectListener.selecting(newValue, getSelectedText());
                }
            }
        });
        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                userScrolling = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                userScrolling = false;
                // Nothing is reported while the list is empty.
                if (onSelectListener != null && !data.isEmpty()) {
                    int index = getCurrentItem();
                    onSelectListener.endSelect(index, getSelectedText());
                    onSelectListener.endSelect(data.get(index));
                }
            }
        });
    }

    public void setData(List<?> list) {
        data = list;
        // A new adapter on every call. It reads data live rather than holding a snapshot.
        setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public String getItem(int index) {
                return textOf(data.get(index));
            }

            @Override
            public int getMaximumLength() {
                int length = 0;
                // Goes through every item on each call; an item whose name is null counts as
                // length 0.
                for (Object item : data) {
                    length = Math.max(length, textOf(item).length());
                }
                return length;
            }
        });
    }

    /**
     * Selects the item at index; past the end selects the last item, on an empty list nothing.
     */
    public void setDefault(int index) {
        setCurrentItem(index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Size of the current list, read live.
     */
    public int getListSize() {
        return data.size();
    }

    /** The text of the selected item, "" when the list is empty. */
    public String getSelectedText() {
        Object item = selected();
        return item == null ? "" : textOf(item);
    }

    /** The id of the selected entity; for a string, its index. -1 when the list is empty. */
    public int getSelectedContentId() {
        Object item = selected();
        if (item instanceof CardLevelDetail) return ((CardLevelDetail) item).getId();
        if (item instanceof SingleChoiceDetail) return ((SingleChoiceDetail) item).getId();
        if (item instanceof StoresMessage) return ((StoresMessage) item).id;
        if (item instanceof BaseAreaInfo.DataBean) return ((BaseAreaInfo.DataBean) item).getId();
        if (item instanceof Category_1Module) return ((Category_1Module) item).getId();
        if (item instanceof Category_2Module) return ((Category_2Module) item).getId();
        if (item instanceof Category_3Module) return ((Category_3Module) item).getId();
        // Bank, branch and bank-area items have no branch above, so they answer their clamped
        // index like plain strings; use getBankCode for them.
        return item == null ? -1 : Math.min(getCurrentItem(), data.size() - 1);
    }

    /** The code of the selected bank, branch or bank area; "" for other items. */
    public String getBankCode() {
        Object item = selected();
        if (item instanceof BankEntity) return ((BankEntity) item).getCode();
        if (item instanceof BranchBank) return ((BranchBank) item).getCode();
        if (item instanceof AreaEntity) return ((AreaEntity) item).getCode();
        return "";
    }

    /** The head-office code of the selected bank; "" for other items. */
    public String getSuperCode() {
        Object item = selected();
        return item instanceof BankEntity ? ((BankEntity) item).getSuper_code() : "";
    }

    /** The bank-network code of the selected bank area; "" for other items. */
    public String getOfBankCode() {
        Object item = selected();
        return item instanceof AreaEntity ? ((AreaEntity) item).getOf_bank_code() : "";
    }

    /**
     * Clamped to the last item, so a current index left over from a longer list still reads a
     * valid entry. For example, current 5 on a 3-item list reads index 2.
     */
    private Object selected() {
        if (data.isEmpty()) {
            return null;
        }
        return data.get(Math.min(getCurrentItem(), data.size() - 1));
    }

    /**
     * Unknown types fall back to String.valueOf, which gives "null" for a null item. A known
     * entity with a null name gives "".
     */
    private static String textOf(Object item) {
        String name;
        if (item instanceof CardLevelDetail) name = ((CardLevelDetail) item).getName();
        else if (item instanceof SingleChoiceDetail) name = ((SingleChoiceDetail) item).getName();
        else if (item instanceof StoresMessage) name = ((StoresMessage) item).branch_name;
        else if (item instanceof BaseAreaInfo.DataBean) name = ((BaseAreaInfo.DataBean) item).getName();
        else if (item instanceof AreaEntity) name = ((AreaEntity) item).getName();
        else if (item instanceof BankEntity) name = ((BankEntity) item).getName();
        else if (item instanceof BranchBank) name = ((BranchBank) item).getName();
        else if (item instanceof Category_1Module) name = ((Category_1Module) item).getName();
        else if (item instanceof Category_2Module) name = ((Category_2Module) item).getName();
        else if (item instanceof Category_3Module) name = ((Category_3Module) item).getName();
        else name = String.valueOf(item);
        return name == null ? "" : name;
    }
}
