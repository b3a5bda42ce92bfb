package com.melvovan.reviews.models.productreviews

/**
 * A review image's thumbnail has the same fields as a profile image's.
 */
typealias ThumbnailsItem = com.melvovan.reviews.models.profile.Thumbnail
