/*
 * Six-cell verification code entry driven by one hidden EditText. Each cell's character lives in
 * its own LiveData, alongside the current cell index and a style flag. setSource puts focus on
 * cell 0 and attaches a TextWatcher: typing stores the newest character in the current cell and
 * moves right, deleting clears the current cell and moves left. At the last cell the joined code
 * becomes the item value when all six cells are filled; otherwise entry restarts at cell 0.
 */
package com.dalsalix.view.bean.listItem;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.dalsalix.data.TwsMutableLiveData;

public class CheckCodeListItem extends ListItem {
    private MutableLiveData<String>[] codeLiveDataArray;
    private MutableLiveData<Integer> currentPosLiveData;
    private MutableLiveData<Boolean> stateLiveData;

    public CheckCodeListItem() {
        listItemType = ListItemType.CheckCode;
        // Six entries fix the code length that setSource compares against. The position starts at
        // 0 and the style flag at true.
        codeLiveDataArray = new TwsMutableLiveData[]{new TwsMutableLiveData(), new TwsMutableLiveData(), new TwsMutableLiveData(), new TwsMutableLiveData(), new TwsMutableLiveData(), new TwsMutableLiveData()};
        currentPosLiveData = new TwsMutableLiveData<Integer>(0);
        stateLiveData = new TwsMutableLiveData<Boolean>(true);
    }

    public MutableLiveData<String>[] getCodeLiveDataArray() {
        return codeLiveDataArray;
    }


    public MutableLiveData<Boolean> getStateLiveData() {
        return stateLiveData;
    }

    public MutableLiveData<Integer> getCurrentPosLiveData() {
        return currentPosLiveData;
    }

    public void clickCheckCodeView(int pos, EditText editText) {
        clickPos(pos, editText);
    }


    /**
     * Each move resets the style flag to true, undoing a setStyle(false), before updating the
     * position and reopening the keyboard.
     */
    private void clickPos(int i, EditText editText) {
        getStateLiveData().setValue(true);
        getCurrentPosLiveData().setValue(i);
        showInput(editText);
    }

    public void showInput(EditText edittext) {

        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.findFocus();
        edittext.requestFocus();
        // The keyboard is requested 300 ms after the focus request, through a Handler on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 300);
    }

    public static void setSource(EditText editText, final CheckCodeListItem source) {
        if (source == null)
            return;

        source.clickCheckCodeView(0, editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unboxed directly; the constructor's initial 0 keeps it non-null unless a caller
                // sets null.
                int currentPos = source.getCurrentPosLiveData().getValue();
                // 删除字符时回退到上一位
                if (before > count) {
                    if (currentPos >= 0) {
                        source.getCodeLiveDataArray()[currentPos].setValue("");
                        if (currentPos > 0) {

                            source.clickPos(currentPos - 1, editText);
                        }
                    }
                } else {
                    if (currentPos <= 5) {
                        // Only the newest character of the whole field text is used, so text "12"
                        // stores "2" in the current cell.
                        source.getCodeLiveDataArray()[currentPos].setValue(s.subSequence(s.length() - 1, s.length()) + "");
                        if (currentPos < 5) {
                            source.clickPos(currentPos + 1, editText);
                        } else {
                            {
                                // getCodes skips empty cells, so the length equals six only when
                                // every cell holds a character; cells "1","2","","4","5","6" join
                                // to "12456", length 5, which sends entry back to cell 0.
                                if (source.getCodes().length() == source.getCodeLiveDataArray().length) {
                                    source.setValue(source.getCodes());
                                } else {

                                    source.clickCheckCodeView(0, editText);
                                }

                            }
                        }
                    }

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void setStyle(boolean state) {
        getStateLiveData().setValue(state);
    }

    /**
     * Concatenates the non-empty cells in order, giving an empty string when all cells are blank.
     */
    private String getCodes() {
        String codes = "";
        for (int i = 0; i < getCodeLiveDataArray().length; i++) {
            if (!TextUtils.isEmpty(getCodeLiveDataArray()[i].getValue()))
                codes = codes + getCodeLiveDataArray()[i].getValue();
        }
        return codes;
    }
}
