/*
 * Handles the buttons of the survey bottom sheet for a BaseActivity. Each handler dismisses the
 * sheet except the third, which does nothing. The first button opens SurveyActivity for a result
 * with the sheet's survey. The second marks the survey as not to be shown again. Closing the sheet
 * sets a new timer duration in SurveyUtil.
 */
package com.melvovan.activities.base;

import android.content.Intent;

import com.melvovan.R;
import com.melvovan.activities.myaccount.survey.view.SurveyActivity;
import com.melvovan.classes.OnBottomAction;
import com.melvovan.dialog.CustomBottomSheetDialogFragment;
import com.melvovan.dialog.SurveyBottomSheetDialog;
import com.melvovan.react.survey.Survey;
import com.melvovan.util.SurveyUtil;

class SurveyDialogButtonListener implements OnBottomAction {

    final BaseActivity baseActivity;

    SurveyDialogButtonListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onButton1(CustomBottomSheetDialogFragment fragment) {
        fragment.dismiss();

        // The cast assumes the sheet passed to onButton1 is a SurveyBottomSheetDialog, and any
        // other type throws ClassCastException. A null survey skips the launch, so the sheet is
        // only dismissed.
        Survey survey = ((SurveyBottomSheetDialog)fragment).getSurveyQuestions();

        if (null != survey) {
            Intent intent = SurveyActivity.Companion.getIntent(baseActivity, survey);
            baseActivity.startActivityForResult(intent, 12523);
            baseActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public void onButton2(CustomBottomSheetDialogFragment fragment) {
        SurveyUtil.Companion.getInstance().doNotShowAgain();
        fragment.dismiss();
    }

    @Override
    public void onButton3(CustomBottomSheetDialogFragment fragment) {
    }

    @Override
    public void onClose(CustomBottomSheetDialogFragment fragment) {
        SurveyUtil.Companion.getInstance().setTimerDuration(120001L);
        fragment.dismiss();
    }
}
