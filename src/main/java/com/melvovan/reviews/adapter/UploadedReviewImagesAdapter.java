/*
 * Backs the row of images attached to a review being written. Each item shows its picture, a
 * spinner while a new image uploads, and an overflow button that hands the image URI to the
 * write-review view. Items are found by image URI. updateData attaches the server file path when
 * an upload finishes, which ends the uploading state. deleteData drops an item and remembers the
 * asset id of an image that was not new. getAddedPathsList and getDeletedImageAssetIds then give
 * the additions and the removals.
 */
package com.melvovan.reviews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvovan.R;
import com.melvovan.reviews.ReviewsContract;
import com.melvovan.reviews.models.writereview.AddedImagesItem;
import com.melvovan.util.StringUtil;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iherb_iconic_font_typeface_library.iHerbIconicFont;

import java.util.ArrayList;
import java.util.List;

public class UploadedReviewImagesAdapter extends RecyclerView.Adapter<UploadedReviewImagesAdapter.ViewHolder> {
    private Context context;
    private List<UploadedReviewImagesAdapter.UploadedReviewImageModel> list = new ArrayList<>();
    private ReviewsContract.WriteReview.View writeReviewView;
    /**
     * Asset ids of removed images that were not new uploads, filled by deleteData and never
     * cleared in this class.
     */
    private List<String> deletedImageAssetIds = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.review_image)
        ImageView reviewImage;

        @BindView(R.id.overflow_button)
        ImageView overflowButton;

        @BindView(com.iherc.R.id.progress_bar)
        View progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public UploadedReviewImagesAdapter(Context context, ReviewsContract.WriteReview.View writeReviewView) {
        this.context = context;
        this.writeReviewView = writeReviewView;
    }

    @Override
    public UploadedReviewImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaded_review_image_item, parent, false);
        return new UploadedReviewImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadedReviewImagesAdapter.ViewHolder holder, int position) {
        final UploadedReviewImagesAdapter.UploadedReviewImageModel reviewImage = list.get(position);
        final IconicsDrawable overflowDrawable = new IconicsDrawable(context).icon(iHerbIconicFont.Icon.ihb_overflow).color(0xffffffff);
        holder.overflowButton.setImageDrawable(overflowDrawable);
        // Glide loads the picture only when the model has a URI.
        if (!StringUtil.isNullOrEmpty(reviewImage.imageUri)) {
            Glide.with(context).load(reviewImage.imageUri).into(holder.reviewImage);
        }
        // The spinner replaces the overflow button until the model gets its file path, so a row
        // that is still uploading offers no delete button.
        if (reviewImage.isUploading()) {
            holder.overflowButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.overflowButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }
        // The click passes the clicked view and this item's URI, captured at bind time, to the
        // write-review view.
        holder.overflowButton.setOnClickListener(view -> writeReviewView.handleDeleteImageClick(view, reviewImage.imageUri));

    }

    public void addData(UploadedReviewImagesAdapter.UploadedReviewImageModel data) {
        list.add(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<UploadedReviewImagesAdapter.UploadedReviewImageModel> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the first item whose URI equals imageUri gets the path, and both arguments must be
     * non-empty or nothing changes. Setting the path makes isUploading false for a new image, so
     * the redraw swaps its spinner for the overflow button.
     */
    public void updateData(String imageUri, String ugcImagePath) {
        if (list != null && !list.isEmpty() && !StringUtil.isNullOrEmpty(imageUri) && !StringUtil.isNullOrEmpty(ugcImagePath)) {
            for (int i = 0; i < list.size(); i++) {
                UploadedReviewImagesAdapter.UploadedReviewImageModel model = list.get(i);
                if (imageUri.equals(model.imageUri)) {
                    model.ugcImageFilePath = ugcImagePath;
                    list.set(i, model);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Removes only the first item with a matching URI. The loop breaks right after the remove, so
     * the for-each iterator never moves on over the changed list. An item built with an asset id
     * records that id, while a new upload has none and is just dropped.
     */
    public void deleteData(String imageUri) {
        if (list != null && !list.isEmpty() && !StringUtil.isNullOrEmpty(imageUri)) {
            for (UploadedReviewImagesAdapter.UploadedReviewImageModel model : list) {
                if (imageUri.equals(model.imageUri)) {
                    if (!StringUtil.isNullOrEmpty(model.assetId)) {
                        deletedImageAssetIds.add(model.assetId);
                    }
                    list.remove(model);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Collects the server paths of items that have one, in list order. Example: an image that was
     * not new, a finished upload and one still uploading give a one-element list, since only the
     * finished upload got a path from updateData.
     */
    public List<AddedImagesItem> getAddedPathsList() {
        List<AddedImagesItem> addedImagesItems = new ArrayList<>();
        if (list != null) {
            for (UploadedReviewImagesAdapter.UploadedReviewImageModel model : list) {
                if (!StringUtil.isNullOrEmpty(model.ugcImageFilePath)) {
                    AddedImagesItem addedImagesItem = new AddedImagesItem();
                    addedImagesItem.setPath(model.ugcImageFilePath);
                    addedImagesItems.add(addedImagesItem);
                }
            }
        }
        return addedImagesItems;
    }

    /**
     * Returns the adapter's own list, so ids added by later deletions appear in it too.
     */
    public List<String> getDeletedImageAssetIds() {
        return deletedImageAssetIds;
    }

    /**
     * The URI-only constructor marks a new image picked for upload. The constructor that takes an
     * asset id marks one that is not new and is never shown as uploading.
     */
    public static class UploadedReviewImageModel {
        boolean isNewImage = true; // default
        String imageUri;
        String ugcImageFilePath;
        String assetId;

        public UploadedReviewImageModel(String imageUri) {
            this.imageUri = imageUri;
        }

        public UploadedReviewImageModel(String imageUri, String assetId) {
            this.isNewImage = false;
            this.imageUri = imageUri;
            this.assetId = assetId;
        }

        // A new image that has no file path yet is still being uploaded
        public boolean isUploading() {
            return isNewImage && StringUtil.isNullOrEmpty(ugcImageFilePath);
        }
    }
}
