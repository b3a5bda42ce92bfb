/*
 * Horizontally scrolling strip of review images. populateData rebuilds a single horizontal
 * LinearLayout with one card for each item that has paths, and each card loads that item's getM()
 * URL. Tapping a card opens ImageSlideoutActivity with the list of all getL() URLs and that card's
 * position in it. A null list hides the strip; any other list shows it.
 */
package com.melvovan.reviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.melvovan.R;
import com.melvovan.catalog.ImageSlideoutActivity;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.melvovan.reviews.models.reviewimages.ImagesItem;

import java.util.ArrayList;
import java.util.List;

public class ReviewImagesScrollView extends HorizontalScrollView {

    private LinearLayout reviewImagesContainer;

    public ReviewImagesScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ReviewImagesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReviewImagesScrollView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so the container exists before populateData runs. It is the
     * only direct child, since a HorizontalScrollView hosts just one.
     */
    private void init() {
        reviewImagesContainer = new LinearLayout(getContext());
        reviewImagesContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(reviewImagesContainer);
    }

    public void populateData(List<ImagesItem> imagesList) {
        // Old cards are removed first, so repeated calls replace the strip instead of appending to
        // it.
        reviewImagesContainer.removeAllViews();
        if (imagesList != null) {
            // Filled in a first pass so every card's listener shares the complete list. Items
            // without paths are skipped here and in the card loop alike.
            final ArrayList<String> imageUrls = new ArrayList<>();
            for (ImagesItem item : imagesList) {
                if (item.getPaths() != null) {
                    imageUrls.add(item.getPaths().getL());
                }
            }
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Without an inflater, the method returns after clearing the cards and leaves
            // visibility unchanged.
            if (inflater == null) {
                return;
            }
            for (int i = 0; i < imagesList.size(); i++) {
                // Taken from the child count, not from i. For items [A, no paths, C], C gets index
                // 1, which matches its position in imageUrls.
                final int index = reviewImagesContainer.getChildCount();
                final ImagesItem imagesItem = imagesList.get(i);
                if (imagesItem.getPaths() != null) {
                    // With attachToRoot false, the inflated CardView itself is returned, and it is
                    // added to the container once its listener is set.
                    CardView container = (CardView) inflater.inflate(R.layout.product_review_image_item, reviewImagesContainer, false);
                    CustomImageViewWithProgressBarGlide imageView = (CustomImageViewWithProgressBarGlide) container.findViewById(R.id.review_image);
                    imageView.setImageUrl(getContext(), imagesItem.getPaths().getM());
                    container.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), ImageSlideoutActivity.class);
                            intent.putStringArrayListExtra("imgUrls", imageUrls);
                            intent.putExtra("index", index);
                            intent.putExtra("title", getResources().getString(R.string.review_images));
                            getContext().startActivity(intent);
                        }
                    });
                    reviewImagesContainer.addView(container);
                }

            }
            // Shown for any non-null list, including an empty one or one where no item has paths.
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

}
