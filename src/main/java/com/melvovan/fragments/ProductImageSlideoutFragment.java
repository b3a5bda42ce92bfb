/*
 * Shows a product's media in a slide-out pane: one large zoomable view that holds the front zoom
 * image, the back zoom image or one frame of a 360-degree sequence, a video web view, and a row of
 * thumbnails and video icons that switch between them. onCreateView binds the views and wires a
 * chrome client whose fullscreen toggle rotates the activity and hides the thumbnail row, then
 * calls init, which reads the fragment arguments, shows the requested media first and fills in the
 * thumbnails. m_nImgIndex records which still image the large view holds, so repeat taps skip
 * reloading, and selected tracks the single highlighted thumbnail. Every bitmap is first looked up
 * in the disk cache under a key built from mPid, and an ImageLoader task fetches the URL only on a
 * miss.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.webview.VideoEnabledWebChromeClient;
import com.melvovan.activities.webview.VideoEnabledWebView;
import com.melvovan.classes.ImagesCache;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.Image360View;
import com.melvovan.customview.ZoomableImageView;
import com.melvovan.models.ProductVideoModel;
import com.melvovan.tasks.ImageLoader;
import com.melvovan.util.Utils;
import com.mobile.app.webview.WebViewWithTrackingClient;

import java.util.ArrayList;

/**
 * Fragment arguments drive everything: pid, front/back zoom and thumbnail paths, videoList,
 * image360List and selectedChild.
 */
public class ProductImageSlideoutFragment extends BaseFragment
{
  private static final String TAG = ProductImageSlideoutFragment.class.getSimpleName();
    @BindView(R.id.mainview)
    RelativeLayout mainView = null;
  private String mPid;
  private BaseFragment.BaseActionable mBaseActionable;

    @BindView(R.id.prod_img_zoom)
    ZoomableImageView m_ivProdImgLarge = null;

    @BindView(R.id.prod_img_front)
    CustomImageViewWithProgressBar m_ivFrontSmall = null;

    @BindView(R.id.prod_img_back)
    CustomImageViewWithProgressBar m_ivBackSmall = null;

    @BindView(R.id.prod_360_img)
    Image360View m_iv360images = null;

  private String mFrontZoomImgPath;

  private String mFrontThumbnailImgPath;

  private String mBackZoomImgPath;

  private String mBackThumbnailImgPath;

  private ArrayList<ProductVideoModel> mProductVideos;

  private ArrayList<String> m360images;

    @BindView(R.id.prod_img_container)
    LinearLayout mThumbnailContainer = null;

  /**
   * Which still image the large view holds: 0 front, 1 back, 2 a 360 frame. It starts at -1 so the
   * first show call always loads.
   */
  private int m_nImgIndex = -1;

    @BindView(R.id.prod_video_webview)
    VideoEnabledWebView mVideoWebView;

    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * HTML markup last loaded into the video web view. InsideWebViewClient compares requested URLs
     * against it.
     */
    String currentUrl;

    @BindView(R.id.images_360_seekbar)
    SeekBar images360seekbar;

    /**
     * Thumbnail currently marked selected. Each show method and video click clears it before
     * marking the new one, so at most one thumbnail is highlighted.
     */
    View selected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BaseActionable because the fullscreen toggle calls hideToolBar
        // and showToolBar on it.
        if (context instanceof BaseFragment.BaseActionable) {
            mBaseActionable = (BaseFragment.BaseActionable) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement BaseActionable.");
        }
    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
      View view = inflater.inflate(R.layout.fragment_product_image_slideout, container, false);
      // The annotated view fields are only usable after binding, and every step below touches
      // them.
      bindView(view);
      Activity activity = getActivity();
      // Once detached there is no activity for the loading view or the window changes, so the view
      // is returned with no web client and no content loaded.
      if (activity == null) {
          return view;
      }
      // Inflated with no parent and handed to the chrome client, which gets both layouts and the
      // web view alongside it.
      View loadingView = activity.getLayoutInflater().inflate(R.layout.view_loading_video, null);
      webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mVideoWebView)
      {
          // Progress updates are ignored
          @Override
          public void onProgressChanged(WebView view, int progress)
          {
          }
      };
      // The window changes are posted with a 1 ms delay instead of run inline. The activity is
      // fetched again inside the runnable because the fragment may have detached meanwhile, and
      // the work is skipped if the activity is finishing.
      webChromeClient.setOnToggledFullscreen(fullscreen -> new Handler().postDelayed(() -> {
          Activity currentActivity = getActivity();
          if (currentActivity != null && !currentActivity.isFinishing()) {
              if (fullscreen)
              {
                  // Enter fullscreen
                  currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                  mBaseActionable.hideToolBar();
                  // The flags are OR-ed into the current attributes, so other window flags stay as
                  // they were.
                  WindowManager.LayoutParams attrs = currentActivity.getWindow().getAttributes();
                  attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                  attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                  currentActivity.getWindow().setAttributes(attrs);
                  currentActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                  // Black background and a hidden thumbnail row leave only the video on screen in
                  // landscape.
                  mainView.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.black));
                  mThumbnailContainer.setVisibility(View.GONE);
              }
              else
              {
                  // Exit full screen
                  currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                  mBaseActionable.showToolBar();
                  WindowManager.LayoutParams attrs = currentActivity.getWindow().getAttributes();
                  // AND-NOT clears only these two flags and restores the state set on entry.
                  attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                  attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                  currentActivity.getWindow().setAttributes(attrs);
                  currentActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                  mainView.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.white));
                  mThumbnailContainer.setVisibility(View.VISIBLE);
              }
          }
      }, 1));
      // The chrome client must be set before init, because init may already show media in this
      // view.
      mVideoWebView.setWebChromeClient(webChromeClient);
      // Call private class InsideWebViewClient
      InstrumentInjector.setWebViewClient(mVideoWebView, new InsideWebViewClient());
      // Runs after the web view is fully wired.
      init();
    return view;
  }

    /**
     * Without arguments nothing is read or shown, and the views keep their layout defaults.
     */
    public void init()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            mPid = bundle.getString("pid");
            mFrontZoomImgPath = bundle.getString("frontZoomImgPath");
            mFrontThumbnailImgPath = bundle.getString("frontThumbnailImgPath");
            mBackZoomImgPath = bundle.getString("backZoomImgPath");
            mBackThumbnailImgPath = bundle.getString("backThumbnailImgPath");
            mProductVideos = bundle.getParcelableArrayList("videoList");
            m360images = bundle.getStringArrayList("image360List");

            //show the selected image first
            int nSelectedChild = bundle.getInt("selectedChild");

            // Chooses what appears first: 0 front, 1 back, 2 the 360 sequence. Any other value, or
            // a missing key (which getInt reads as 0), shows the front. If the chosen source has
            // no path, its show method returns and the large view stays empty.
            switch (nSelectedChild)
            {
                case 0:
                    showFrontImage();
                    break;
                case 1:
                    showBackImage();
                    break;
                case 2:
                    show360Image();
                    break;
                default:
                    showFrontImage();
                    break;
            }

            //load thumbnails
            Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(mPid);

            // Cache keys share the mPid prefix: the front thumbnail uses mPid itself, the back
            // thumbnail mPid+"b", the zoom images "z" and "zb", and 360 frames "z360" plus the
            // index. For example, pid "123", frame 4 gives "123z3604".
            if (bitmap == null)
            {
                // On a cache miss the loader gets the target view and the cache key along with the
                // URL, so the fetched bitmap lands in that view.
                new ImageLoader(getContext(), m_ivFrontSmall, 0, mPid).execute(mFrontThumbnailImgPath);
            }
            else
            {
                m_ivFrontSmall.setImageBitmap(bitmap);
                m_ivFrontSmall.setVisibleState();
            }

            //load back thumbnail
            if (mBackZoomImgPath != null && mBackThumbnailImgPath != null)
            {
                // The back thumbnail appears only when both back paths are present. Otherwise it
                // is hidden, and tapping it would do nothing anyway because showBackImage needs
                // the zoom path.
                String sID = mPid + "b";

                bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(sID);

                if (bitmap == null)
                {
                    new ImageLoader(getContext(), m_ivBackSmall, 0, sID).execute(mBackThumbnailImgPath);
                }
                else
                {
                    m_ivBackSmall.setImageBitmap(bitmap);
                    m_ivBackSmall.setVisibleState();
                }
            }
            else
            {
                m_ivBackSmall.setVisibility(View.GONE);
            }

            //add video in linearLayout

            if (mProductVideos != null) {
                // Video icons are appended to the thumbnail row after the fixed thumbnails, in
                // list order.
                for (ProductVideoModel video : mProductVideos) {
                    initVideoItem(video);

                }
            }

            // add 360images icon here

            if (m360images != null && m360images.size() > 0) {
                init360images();
            }
        }

    }

    /**
     * The seek bar runs from 0 to size-1, so each position maps to exactly one frame. For example,
     * 36 frames give max 35.
     */
    private void init360images() {
        if (m360images == null || m360images.size() == 0)
            return;

        images360seekbar.setMax(m360images.size() - 1);
        images360seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Guards the list index. The large view is cleared first so the previous frame
                // does not linger while a missed frame downloads.
                if (seekBar.getProgress() >= 0 && seekBar.getProgress() < m360images.size()) {
                    m_ivProdImgLarge.setImageBitmap(null);

                    String ImagePath = mPid + "z360" + seekBar.getProgress();

                    Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(ImagePath);

                    if (bitmap == null) {
                        new ImageLoader(getContext(), m_ivProdImgLarge, 0, ImagePath).execute(m360images.get(seekBar.getProgress()));
                    } else {
                        m_ivProdImgLarge.setImageBitmap(bitmap);
                        m_ivProdImgLarge.setVisibleState();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The 360 icon previews the first frame, loaded through Glide with source caching and no
        // fade, and stays hidden until this point.
        m_iv360images.setSmall360Overlay();

        Glide.with(getContext()).load(m360images.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().fitCenter().into(m_iv360images.getProductImage());

        m_iv360images.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a 45 dp square icon with 6 dp margins and 4 dp padding. Its selector background shows
     * a border while setSelected(true) is in effect.
     */
    private void initVideoItem(final ProductVideoModel model) {
        ImageView image = new ImageView(getContext());
        Glide.with(this).load(model.getVideoThumbnail()).into(image);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(Utils.dpToPx(45), Utils.dpToPx(45));
        ((LinearLayout.LayoutParams) params).setMargins(Utils.dpToPx(6), Utils.dpToPx(6),Utils.dpToPx(6),Utils.dpToPx(6));
        image.setLayoutParams(params);
        image.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_dark_green_or_none_selector));
        image.setPadding(Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4));
        mThumbnailContainer.addView(image);
        image.setOnClickListener(view -> {
            mVideoWebView.setVisibility(View.VISIBLE);
            m_ivProdImgLarge.setVisibility(View.GONE);
            images360seekbar.setVisibility(View.GONE);
            // The web view is shown before this check, so a URL without "=" leaves it visible but
            // empty and keeps the old selection. The id is the text after the first "=" up to the
            // first "&". For example, "watch?v=abc123&t=10" splits to "abc123&t" and then
            // "abc123", which goes into the embed iframe.
            if (model != null && model.getVideoUrl() != null && model.getVideoUrl().contains("=")) {
                String urlPart = model.getVideoUrl().split("=")[1];
                if (urlPart.contains("&")) {
                    urlPart = urlPart.split("&")[0];
                }
                currentUrl = String.format("<html><body style=\"margin: 0; padding: 0\" align=\"center\">" + "<iframe class=\"youtube-player\" type=\"text/html\" " +
                        "width=\"380\" height=\"285\" src=\"https://www.youtube.com/embed/%s?controls=2\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\"></iframe></body></html>", urlPart);
                InstrumentInjector.trackWebView(mVideoWebView);
                // Loads the markup directly rather than navigating to a URL.
                mVideoWebView.loadData(currentUrl, "text/html", "UTF-8");
                if (selected != null) {
                    selected.setSelected(false);
                }
                image.setSelected(true);
                selected = image;
            }
        });
    }

  @OnClick(R.id.prod_img_front)
  public void prodImgFront_OnClick(View view) {
        showFrontImage();
  }

  /**
   * Returns with nothing changed when there is no front zoom path. The visibility switch runs on
   * every call, but the bitmap reloads only when a different image was showing.
   */
  public void showFrontImage() {
      if (mFrontZoomImgPath == null)
          return;

      m_ivProdImgLarge.setCurrentIndex(0);
      m_ivProdImgLarge.setVisibility(View.VISIBLE);
      mVideoWebView.setVisibility(View.GONE);
      images360seekbar.setVisibility(View.GONE);

    if (m_nImgIndex != 0) {
      m_nImgIndex = 0;

      // Cleared so the previous image does not stay visible while this one loads.
      m_ivProdImgLarge.setImageBitmap(null);

      String sID = mPid + "z";

      Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(sID);

      if (bitmap == null) {
        new ImageLoader(getContext(), m_ivProdImgLarge, 0, sID).execute(mFrontZoomImgPath);
      } else {
        m_ivProdImgLarge.setImageBitmap(bitmap);
        m_ivProdImgLarge.setVisibleState();
      }
    }
      // Moves the highlight to the front thumbnail even when the image did not need reloading.
      if (selected != null) {
          selected.setSelected(false);
      }
      m_ivFrontSmall.setSelected(true);
      selected = m_ivFrontSmall;
  }

    @OnClick(R.id.prod_img_back)
    public void prodImgBack_OnClick(View view) {
        showBackImage();
    }

  /**
   * Same flow as showFrontImage for index 1, cached under mPid+"zb".
   */
  public void showBackImage() {
      if (mBackZoomImgPath == null)
          return;

      m_ivProdImgLarge.setCurrentIndex(1);
      m_ivProdImgLarge.setVisibility(View.VISIBLE);
      mVideoWebView.setVisibility(View.GONE);
      images360seekbar.setVisibility(View.GONE);

    if (m_nImgIndex != 1) {
      m_nImgIndex = 1;

      m_ivProdImgLarge.setImageBitmap(null);

      String sID = mPid + "zb";

      Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(sID);

      if (bitmap == null) {
        new ImageLoader(getContext(), m_ivProdImgLarge, 0, sID).execute(mBackZoomImgPath);
      } else {
        m_ivProdImgLarge.setImageBitmap(bitmap);
        m_ivProdImgLarge.setVisibleState();
      }
    }
      if (selected != null) {
          selected.setSelected(false);
      }
      m_ivBackSmall.setSelected(true);
      selected = m_ivBackSmall;
  }

    /**
     * Bitmaps are released and the web view destroyed before the superclass tears down the view.
     * The field is nulled so a later pass skips destroy.
     */
    @Override
    public void onDestroyView() {
        if (m_ivProdImgLarge != null) {
            m_ivProdImgLarge.setImageBitmap(null);
        }
        if (m_ivFrontSmall != null) {
            m_ivFrontSmall.setImageBitmap(null);
        }
        if (m_ivBackSmall != null) {
            m_ivBackSmall.setImageBitmap(null);
        }
        if (mVideoWebView != null) {
            mVideoWebView.destroy();
            mVideoWebView = null;
        }
        super.onDestroyView();
    }
  @OnClick(R.id.prod_360_img)
  public void prod360_OnClick(View view) {
        show360Image();
    }

  /**
   * Reloads no frame when the 360 sequence is already loaded.
   */
  public void show360Image() {
      // Does nothing when there are no frames, so the seek bar and 360 icon stay as they were.
      if (m360images == null || m360images.size() <= 0)
          return;
      m_ivProdImgLarge.setVisibility(View.VISIBLE);
      mVideoWebView.setVisibility(View.GONE);
      images360seekbar.setVisibility(View.VISIBLE);
      if (m_nImgIndex != 2) {
          m_nImgIndex = 2;
          m_ivProdImgLarge.setCurrentIndex(2);
          // If the progress was nonzero, resetting it also fires the seek listener, which loads
          // frame 0 as well. The explicit load below covers the case where it was already 0 and no
          // callback fires.
          images360seekbar.setProgress(0);
          // Equals "z360" followed by index 0, the same key the seek listener builds for progress
          // 0, so both paths share one cache entry.
          String ImagePath = mPid + "z3600";
          Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(ImagePath);

          if (bitmap == null) {
              new ImageLoader(getContext(), m_ivProdImgLarge, 0, ImagePath).execute(m360images.get(0));
          } else {
              m_ivProdImgLarge.setImageBitmap(bitmap);
              m_ivProdImgLarge.setVisibleState();
          }
      }
      if (selected != null) {
          selected.setSelected(false);
      }
      m_iv360images.setSelected(true);
      selected = m_iv360images;
  }

  /**
   * Finishes the host activity and replaces its exit animation with a slide out to the bottom. A
   * detached fragment does nothing.
   */
  public void close_OnClick(View view) {
      Activity activity=getActivity();
      if (activity != null) {
          activity.finish();
          activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
      }


  }

    // Internal class for video
    private class InsideWebViewClient extends WebViewWithTrackingClient
    {
        /**
         * Returns true in every case, so the web view never follows a link on its own. Only a URL
         * equal to currentUrl is loaded again, explicitly and with tracking.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if(url.equals(currentUrl)){
                InstrumentInjector.trackWebView(view);
                view.loadUrl(url); return true;
            }
            return true;
        }
    }

}
