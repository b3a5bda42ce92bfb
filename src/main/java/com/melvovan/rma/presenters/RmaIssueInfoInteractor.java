/*
 * Fetches the return-reason questions for a region and hands them to a callback. getQuestions
 * builds a single region parameter, shows the activity's gray overlay, and enqueues the authorized
 * call. When a response arrives, the base callback's handling runs first and the body is then
 * passed to the callback; the callback is invoked only from onResponse.
 */
package com.melvovan.rma.presenters;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.models.RmaQuestionsModel;
import com.melvovan.tasks.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Interactor (MVP) to get the questions to the Order/Item Level Issue
 * Notes: This class get the questions and send them to the presenter
 */

public class RmaIssueInfoInteractor implements RmaContract.IssueInfo.Interactor
{
	private BaseActivity context;
	private ApiManager apiManager;

	public RmaIssueInfoInteractor(BaseActivity context, ApiManager apiManager) {
		this.context = context;
		this.apiManager = apiManager;
	}

	@Override
	public void getQuestions(int region, final RmaContract.RmaQuestionCallback callback) {
		Map<String, Integer> params = new HashMap<>();
		params.put("region", region);

		Call<RmaQuestionsModel> apiCall = apiManager.getSecureMyAccountApi()
				.getRmaQuestions(MelvoVanAccountManager.getAuthorizationHeader(), params);

		// The overlay is shown before the call is enqueued, so it covers the screen while the
		// request is in flight.
		context.showGrayOverlayDialog();
		apiCall.enqueue(new BaseCallback<RmaQuestionsModel>(context) {
			@Override
			public void onResponse(Call<RmaQuestionsModel> call, Response<RmaQuestionsModel> response) {
				// The base class handles the response before the presenter sees it.
				super.onResponse(call, response);
				if(response != null) {
					// Retrofit gives a null body for an unsuccessful HTTP response, and the
					// presenter checks for that.
					callback.rmaQuestionsResult(response.body());
				}
			}
		});
	}
}
