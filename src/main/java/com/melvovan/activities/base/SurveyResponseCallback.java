/*
 * Handles the survey fetch response for a BaseActivity. If the activity is finishing, the response
 * is dropped before even the base callback sees it. A missing body or survey returns quietly. A
 * survey with at least one question is placed in the bottom sheet and shown through
 * DialogUtil.showForceDialog. A survey whose question list is null or empty marks surveys as not
 * to be shown again.
 */
package com.melvovan.activities.base;

import com.melvovan.dialog.SurveyBottomSheetDialog;
import com.melvovan.react.survey.SurveyModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.SurveyUtil;

import retrofit2.Call;
import retrofit2.Response;

class SurveyResponseCallback extends BaseCallback<SurveyModel> {

    final BaseActivity baseActivity;
    final SurveyBottomSheetDialog surveyBottomSheetDialog;

    /**
     * The activity arrives twice: one copy is kept for the checks here, the other is passed to the
     * base callback as its context.
     */
    SurveyResponseCallback(BaseActivity baseActivity,
                           BaseActivity context,
                           SurveyBottomSheetDialog surveyBottomSheetDialog) {

        super(context);
        this.baseActivity = baseActivity;
        this.surveyBottomSheetDialog = surveyBottomSheetDialog;
    }

    @Override
    public void onResponse(Call<SurveyModel> call, Response<SurveyModel> response) {
        if (baseActivity.isFinishing()) {
            return;
        }
        super.onResponse(call, response);
        if (response == null || response.body() == null || response.body().getSurvey() == null) {
            return;
        }
        SurveyModel surveyModel = response.body();
        if (surveyModel != null && surveyModel.getSurvey() != null
                && surveyModel.getSurvey().getSurveyQuestions() != null
                && surveyModel.getSurvey().getSurveyQuestions().size() > 0) {

            surveyBottomSheetDialog.setSurveyQuestions(surveyModel.getSurvey());
            DialogUtil.showForceDialog(baseActivity, surveyBottomSheetDialog);
        } else {
            SurveyUtil.Companion.getInstance().doNotShowAgain();
        }
    }

}
