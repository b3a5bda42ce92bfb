/*
 * Shows a strip of thumbnails built from the "imgUrls" argument and one zoomable large image,
 * starting at the "index" argument. init creates one thumbnail per URL, and each thumbnail's click
 * goes through setZoomImage. That method loads the large image from the disk cache or with an
 * async loader, then moves the selection highlight. showNextImage and showPreviousImage step
 * through the same bounds-checked method, and onDestroyView releases the bitmaps.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.classes.ImagesCache;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.customview.GenericZoomableImageView;
import com.melvovan.tasks.ImageLoader;

import java.util.ArrayList;

public class ImageSlideoutFragment extends BaseFragment
{
    @BindView(R.id.prod_img_zoom)
    GenericZoomableImageView m_ivZoomImage = null;

    @BindView(R.id.prod_img_container)
    LinearLayout m_llImageContainer = null;
    private View selectedThumbnail;
    /**
     * Stays 0 until an image is chosen, so showNextImage called first shows image 1.
     */
    private int selectedIndex;
    private ArrayList<String> imageUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_image_slideout, container, false);
        bindView(rootView);

        init();

        return rootView;
    }

    public void init()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            int index = bundle.getInt("index");
            imageUrls = bundle.getStringArrayList("imgUrls");
            // Child positions must match URL positions, because setZoomImage uses
            // getChildAt(index); clearing the strip first keeps a rebuilt view from holding
            // duplicates.
            m_llImageContainer.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++)
            {
                String url = imageUrls.get(i);

                Activity activity = getActivity();
                // If the activity goes away mid-loop, building stops and the thumbnails already
                // added remain.
                if (activity == null)
                {
                    return;
                }

                CustomImageViewWithProgressBarGlide imageView = (CustomImageViewWithProgressBarGlide) activity.getLayoutInflater()
                        .inflate(R.layout.zoom_image_thumbnail, m_llImageContainer, false);

                imageView.setImageUrl(getActivity(), url);
                final int position = i;
                imageView.setOnClickListener(view -> {
                    setZoomImage(position);
                });
                m_llImageContainer.addView(imageView);

                // Called right after addView, so the child count is i + 1 and passes the bounds
                // check; an index outside the list selects nothing.
                if (index == i)
                {
                    setZoomImage(i);
                }
            }
        }
    }

    public void setZoomImage(final int index)
    {
        // With 3 images at selectedIndex 2, showNextImage passes 3, the child count of 3 is not
        // greater than 3, and nothing changes; index -1 returns the same way.
        if (m_llImageContainer == null || imageUrls == null || index < 0 || m_llImageContainer.getChildCount() <= index
                || imageUrls.size() <= index)
        {
            return;
        }
        String url = imageUrls.get(index);
        View thumbnail = m_llImageContainer.getChildAt(index);
        // A cache hit is shown at once; a miss starts an ImageLoader that fills the zoom view
        // later.
        Bitmap bitmap = ImagesCache.getInstance(getContext().getApplicationContext()).getBitmapFromDiskCache(url);
        if (bitmap == null)
        {
            ImageLoader imageLoader = new ImageLoader(getContext(), m_ivZoomImage, 0, url);
            imageLoader.execute(url);
        }
        else
        {
            m_ivZoomImage.setImageBitmap(bitmap);
            m_ivZoomImage.setVisibleState();
        }
        // Only one thumbnail is highlighted at a time.
        if (selectedThumbnail != null)
        {
            selectedThumbnail.setSelected(false);
        }

        thumbnail.setSelected(true);

        selectedThumbnail = thumbnail;
        selectedIndex = index;
    }

    public void showNextImage()
    {
        setZoomImage(selectedIndex + 1);
    }

    public void showPreviousImage()
    {
        setZoomImage(selectedIndex - 1);
    }

    @Override
    public void onDestroyView()
    {
        // Bitmaps are released from the zoom view and from every thumbnail before the view goes
        // away.
        if (m_ivZoomImage != null)
        {
            m_ivZoomImage.setImageBitmap(null);
        }

        if (m_llImageContainer != null)
        {
            for (int i = 0; i < m_llImageContainer.getChildCount(); i++)
            {
                View view = m_llImageContainer.getChildAt(i);
                if (view instanceof CustomImageViewWithProgressBarGlide)
                {
                    ((CustomImageViewWithProgressBarGlide) view).setImageBitmap(null);
                }
            }
        }
        super.onDestroyView();
    }
}
