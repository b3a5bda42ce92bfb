/*
 * Shop stand-in endpoints (see ShopServer) of the ugc part: product reviews (summary, list with sort
 * and filters, write / edit / delete, helpful votes and abuse reports, the customer's own reviews),
 * product questions and answers, wish lists ("favorite" folders and their items) and product notes
 * with reminders. Stands in for the shop's UGC API (SecureUserGeneratedContentApiInterface,
 * SecureUgcApi, Ugc2Api) and the notes calls of the my-account API (SecureMyAccountApiInterface).
 * Each answer is computed from ShopState ("reviews", "questions", "lists", "notes") in the JSON
 * shape of the app's model named at its method.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.page;
import static com.melvovan.stub.ShopState.records;
import static com.melvovan.stub.ShopState.str;

import com.fasterxml.jackson.databind.JsonNode;
import com.melvovan.stub.ShopServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class UgcRoutes {

    private UgcRoutes() {
    }

    static void register(ShopServer s) {
        // product reviews (summary, languages, list); one review
        s.route("GET", "/ugc/product/{pid}/review/summary", UgcRoutes::reviewSummary);
        s.route("GET", "/ugc/reference/languages", r -> r.state.table("languages").stream()
            .map(l -> obj("languageCode", str(l, "code"), "name", str(l, "name"))).collect(Collectors.toList()));
        s.route("GET", "/ugc/review", UgcRoutes::reviews);
        s.route("GET", "/ugc/review/{rid}", r -> {
            Map<String, Object> review = r.state.find("reviews", "id", r.var("rid"));
            return review == null ? error(404, "no review " + r.var("rid")) : review(r, review);
        });
        s.route("PATCH", "/ugc/review/{rid}/helpful", UgcRoutes::helpfulReview);
        s.route("PATCH", "/ugc/review/{rid}/abuse", r -> count(r, r.state.find("reviews", "id", r.var("rid")), "abuseCount"));
        // write / edit / delete a review with photos
        s.route("GET", "/ugc/customer/review", r -> signedIn(r, c -> {
            if (!purchased(r, str(c, "id"), r.query("pid"))) {
                return error(403, "only customers who bought the product may review it");
            }
            Map<String, Object> own = ownReview(r, c, r.query("pid"));
            return own == null ? obj() : review(r, own);
        }));
        s.route("POST", "/ugc/review", r -> signedIn(r, c -> saveReview(r, c, null)));
        s.route("PATCH", "/ugc/review/{rid}", r -> signedIn(r, c -> saveReview(r, c, r.state.find("reviews", "id", r.var("rid")))));
        s.route("DELETE", "/ugc/review/{rid}", r -> signedIn(r, c -> {
            Map<String, Object> v = r.state.find("reviews", "id", r.var("rid"));
            if (v == null || !str(v, "customerId").equals(str(c, "id"))) {
                return error(404, "no review of yours " + r.var("rid"));
            }
            r.state.table("reviews").remove(v);
            return obj("id", str(v, "id"));
        }));
        s.route("POST", "/ugc/asset/file", r -> signedIn(r, c -> r.body.length == 0 ? error(400, "no file")
            : "review-images/" + java.util.UUID.nameUUIDFromBytes(r.body) + ".jpg"));
        // the customer's own reviews, their sorts and filters, the UGC profile
        s.route("GET", "/ugc/customer/review/history", UgcRoutes::reviewHistory);
        s.route("GET", "/ugc/customer/review/history/sort", r -> r.state.table("reviewHistorySorts"));
        s.route("GET", "/ugc/customer/review/history/filter", r -> r.state.table("reviewHistoryFilters"));
        s.route("GET", "/ugc/customer/review/summary", r -> signedIn(r, c -> obj("nickname", nickname(c),
            "totalHelpfulVotes", r.state.where("reviews", "customerId", c.get("id")).stream().mapToInt(v -> integer(v, "helpful")).sum())));
        s.route("GET", "/ugc/profile", UgcRoutes::profile);
        // what a review of the customer has earned
        s.route("GET", "/ugc/customer/review/{rid}/rewards", r -> signedIn(r, c -> {
            Map<String, Object> v = r.state.find("reviews", "id", r.var("rid"));
            if (v == null || !str(v, "customerId").equals(str(c, "id"))) {
                return error(404, "no review of yours " + r.var("rid"));
            }
            return rewards(r, v);
        }));
        // product questions and answers
        s.route("GET", "/ugc/product/{pid}/question", UgcRoutes::questions);
        s.route("GET", "/ugc/product/{pid}/question/{qid}", r -> {
            Map<String, Object> q = question(r);
            return q == null ? error(404, "no question " + r.var("qid")) : question(r, q);
        });
        s.route("GET", "/ugc/product/{pid}/question/{qid}/answer", UgcRoutes::answers);
        s.route("POST", "/ugc/product/{pid}/question/{qid}/answer/{aid}/helpful", UgcRoutes::helpfulAnswer);
        s.route("POST", "/ugc/product/{pid}/question/{qid}/answer/{aid}/abuse", r -> count(r, answer(r), "abuseCount"));
        s.route("POST", "/ugc/abuse/question/{qid}", r -> count(r, r.state.find("questions", "id", r.var("qid")), "abuseCount"));
        s.route("GET", "/ugc/question-category", r -> r.state.table("questionCategories"));
        // who may ask and answer; ask, answer, edit, delete
        s.route("GET", "/ugc/customer/canPostQuestion", r -> obj("result", r.customer() != null,
            "firstTime", r.customer() != null && r.state.where("questions", "customerId", r.customer().get("id")).isEmpty()));
        s.route("GET", "/ugc/customer/canPostAnswer", r -> obj("result", r.customer() != null
            && purchased(r, str(r.customer(), "id"), r.query("pid")), "firstTime", false));
        s.route("POST", "/ugc/product/{pid}/question", UgcRoutes::ask);
        s.route("DELETE", "/ugc/product/{pid}/question/{qid}", r -> signedIn(r, c -> {
            Map<String, Object> q = question(r);
            if (q == null || !str(q, "customerId").equals(str(c, "id"))) {
                return error(404, "no question of yours " + r.var("qid"));
            }
            r.state.table("questions").remove(q);
            return obj("result", true);
        }));
        s.route("POST", "/ugc/product/{pid}/question/{qid}/answer", UgcRoutes::postAnswer);
        s.route("PUT", "/ugc/product/{pid}/question/{qid}/answer", r -> signedIn(r, c -> {
            JsonNode body = r.json();
            Map<String, Object> a = records(question(r), "answers").stream()
                .filter(o -> str(o, "id").equals(body.path("id").asText()) && str(o, "customerId").equals(str(c, "id"))).findFirst().orElse(null);
            if (a == null || body.path("content").asText("").trim().isEmpty()) {
                return a == null ? error(404, "no answer of yours " + body.path("id").asText()) : error(400, "an answer needs a text");
            }
            a.put("text", body.path("content").asText().trim());
            return obj("result", true);
        }));
        s.route("DELETE", "/ugc/product/{pid}/question/{qid}/answer/{aid}", r -> signedIn(r, c -> {
            Map<String, Object> a = answer(r);
            if (a == null || !str(a, "customerId").equals(str(c, "id"))) {
                return error(404, "no answer of yours " + r.var("aid"));
            }
            records(question(r), "answers").remove(a);
            return obj("result", true);
        }));
        // wish lists ("favorite" folders) and their items
        s.route("GET", "/ugc/favorite", UgcRoutes::folders);
        s.route("POST", "/ugc/favorite", UgcRoutes::createFolder);
        s.route("GET", "/ugc/favorite/{folderId}", r -> signedIn(r, c -> folder(r, list(r, c))));
        s.route("PATCH", "/ugc/favorite/{folderId}", UgcRoutes::updateFolder);
        s.route("DELETE", "/ugc/favorite/{folderId}", r -> signedIn(r, c -> {
            Map<String, Object> l = list(r, c);
            r.state.table("lists").remove(l);
            return obj("id", str(l, "id"));
        }));
        s.route("GET", "/ugc/favorite/{folderId}/item", r -> signedIn(r, c -> folderItems(r, list(r, c))));
        s.route("POST", "/ugc/favorite/{folderId}/item/_bulkAdd", UgcRoutes::addItems);
        s.route("DELETE", "/ugc/favorite/{folderId}/item/_bulkDelete", UgcRoutes::deleteItems);
        s.route("POST", "/ugc/favorite/{folderId}/item/_bulkMove", UgcRoutes::moveItems);
        // product notes with reminders (my-account API)
        s.route("GET", "/myaccount/v1/myacc/gpn", UgcRoutes::notes);
        s.route("POST", "/myaccount/v1/myacc/pupn", UgcRoutes::saveNote);
        s.route("DELETE", "/myaccount/v1/myacc/dpn", r -> signedIn(r, c -> {
            Map<String, Object> n = r.state.find("notes", "id", r.query("nid"));
            if (n == null || !str(n, "customerId").equals(str(c, "id"))) {
                return error(404, "no note " + r.query("nid"));
            }
            r.state.table("notes").remove(n);
            return obj("result", true);
        }));
    }

    // --- reviews ---

    /** ReviewSummary: average and count over the reviews held, per-star and per-language counts. */
    static Object reviewSummary(Request r) {
        Map<String, Object> p = r.state.product(r.var("pid"));
        if (p == null) {
            return error(404, "no product " + r.var("pid"));
        }
        int[] stars = new int[6];
        Map<String, Integer> languages = new LinkedHashMap<>();
        for (Map<String, Object> review : r.state.reviews(p.get("id"))) {
            stars[Math.max(1, Math.min(5, integer(review, "rating")))]++;
            languages.merge(str(review, "language"), 1, Integer::sum);
        }
        String[] names = {null, "oneStar", "twoStar", "threeStar", "fourStar", "fiveStar"};
        Map<String, Object> rating = obj("averageRating", r.state.rating(p), "count", r.state.ratingCount(p));
        for (int i = 1; i <= 5; i++) {
            rating.put(names[i], obj("count", stars[i]));
        }
        List<Object> perLanguage = new ArrayList<>();
        languages.forEach((code, count) -> perLanguage.add(obj("languageCode", code, "count", count)));
        return obj("rating", rating, "languages", perLanguage);
    }

    /**
     * ProductReviews: the reviews of pid held in the state, in language lc (when given) and with
     * rating stars (when given), sorted by sortId (Constants.ProductReviewExpressions), page by page.
     */
    static Object reviews(Request r) {
        String lc = r.query("lc");
        int stars = r.intQuery("rating", 0);
        List<Map<String, Object>> found = r.state.reviews(r.query("pid")).stream()
            .filter(v -> lc == null || lc.isEmpty() || lc.equals(str(v, "language")))
            .filter(v -> stars == 0 || integer(v, "rating") == stars)
            .collect(Collectors.toList());
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> v) -> str(v, "date")).reversed();
        Comparator<Map<String, Object>> helpful = Comparator.comparing((Map<String, Object> v) -> -integer(v, "helpful"));
        switch (r.intQuery("sortId", 6)) {
            case 1: // MostHelpFul
            case 6: // MostRelevant
                found.sort(helpful.thenComparing(newest));
                break;
            case 3: // Oldest
                found.sort(newest.reversed());
                break;
            case 4: // RatingHigh
                found.sort(Comparator.comparing((Map<String, Object> v) -> -integer(v, "rating")).thenComparing(newest));
                break;
            case 5: // RatingLow
                found.sort(Comparator.comparing((Map<String, Object> v) -> integer(v, "rating")).thenComparing(newest));
                break;
            default: // None, Newest
                found.sort(newest);
        }
        int size = r.intQuery("limit", 10);
        int pageNumber = r.intQuery("page", 1);
        List<Object> items = page(found, pageNumber, size).stream().map(v -> review(r, v)).collect(Collectors.toList());
        return obj("items", items, "totalCount", found.size(),
            "nextPageToken", size > 0 && pageNumber * size < found.size() ? String.valueOf(pageNumber + 1) : null);
    }

    /** productreviews.ItemsItem of a review record (ratingValue on the API's 0-50 scale). */
    static Map<String, Object> review(Request r, Map<String, Object> v) {
        Map<String, Object> customer = r.customer();
        Map<String, Object> p = r.state.product(v.get("productId"));
        List<Object> images = ShopState.list(v, "images").stream()
            .map(id -> obj("assetId", id, "paths", obj("m", r.url("static", "ugc/" + id + ".png"), "l", r.url("static", "ugc/" + id + ".png"))))
            .collect(Collectors.toList());
        return obj("id", str(v, "id"), "productId", integer(v, "productId"), "reviewTitle", str(v, "title"),
            "reviewText", str(v, "text"), "ratingValue", 10 * integer(v, "rating"), "languageCode", str(v, "language"),
            "customerNickname", str(v, "nickname"), "postedDate", ugcDate(v), "postedDateLocalized", str(v, "date").replaceFirst("T.*", ""),
            "helpfulYes", integer(v, "helpful"), "helpfulNo", integer(v, "helpfulNo"), "images", images, "imagesCount", images.size(),
            "canWrite", customer != null && str(customer, "id").equals(str(v, "customerId")),
            // the customer's own vote (true helpful, false not), none before voting
            "hasThumbsUp", customer == null || !ShopState.list(v, "votedBy").contains(str(customer, "id")) ? null
                : !ShopState.list(v, "votedNo").contains(str(customer, "id")),
            "verifiedPurchase", v.get("customerId") != null && purchased(r, str(v, "customerId"), v.get("productId")),
            "approved", true, "visible", true, "status", 3,
            "productInfo", p == null ? null : obj("productId", integer(p, "id"), "displayName", str(p, "name"),
                "partNumber", str(p, "partNumber"), "brandCode", str(p, "brand"), "primaryImageIndex", integer(p, "imageIndex"),
                "productImageUrl", CatalogRoutes.imageUrl(r, p), "productUrl", CatalogRoutes.productUrl(r, p),
                "urlName", CatalogRoutes.slug(str(p, "name"))));
    }

    /** ReviewThumbResponse: a helpful (true) or not helpful (false) vote of the signed-in customer, once. */
    static Object helpfulReview(Request r) throws Exception {
        Map<String, Object> customer = r.customer();
        Map<String, Object> v = r.state.find("reviews", "id", r.var("rid"));
        if (customer == null) {
            return error(401, "sign in first");
        }
        if (v == null) {
            return error(404, "no review " + r.var("rid"));
        }
        vote(v, customer, r.json().path("response").asBoolean());
        return obj("statusCode", 200, "payload", true);
    }

    /** Counts a vote into "helpful" / "helpfulNo" (the voter in "votedBy", and "votedNo" for a no) unless the customer voted on the record before. */
    @SuppressWarnings("unchecked")
    private static void vote(Map<String, Object> record, Map<String, Object> customer, boolean helpful) {
        List<Object> voters = (List<Object>) record.computeIfAbsent("votedBy", k -> new ArrayList<>());
        if (!voters.contains(str(customer, "id"))) {
            voters.add(str(customer, "id"));
            if (!helpful) {
                ((List<Object>) record.computeIfAbsent("votedNo", k -> new ArrayList<>())).add(str(customer, "id"));
            }
            record.put(helpful ? "helpful" : "helpfulNo", integer(record, helpful ? "helpful" : "helpfulNo") + 1);
        }
    }

    /** True when one of the customer's orders holds the product. */
    static boolean purchased(Request r, String customerId, Object productId) {
        for (Map<String, Object> o : r.state.where("orders", "customerId", customerId)) {
            for (Map<String, Object> item : records(o, "items")) {
                if (str(item, "productId").equals(String.valueOf(productId))) {
                    return true;
                }
            }
        }
        return false;
    }

    static Map<String, Object> ownReview(Request r, Map<String, Object> customer, Object productId) {
        return r.state.where("reviews", "productId", productId).stream()
            .filter(v -> str(v, "customerId").equals(str(customer, "id"))).findFirst().orElse(null);
    }

    /** WriteReviewModel (ratingValue 1-5): a new review of a bought product, or a change to one of the customer's own. */
    @SuppressWarnings("unchecked")
    static Object saveReview(Request r, Map<String, Object> customer, Map<String, Object> review) throws Exception {
        JsonNode body = r.json();
        String pid = review != null ? str(review, "productId") : body.path("productId").asText();
        int rating = body.path("ratingValue").asInt(review == null ? 0 : integer(review, "rating"));
        if (review == null && r.method.equals("PATCH") || review != null && !str(review, "customerId").equals(str(customer, "id"))) {
            return error(404, "no review of yours " + r.var("rid"));
        }
        if (r.state.product(pid) == null) {
            return error(404, "no product " + pid);
        }
        if (review == null && !purchased(r, str(customer, "id"), pid)) {
            return error(403, "only customers who bought the product may review it");
        }
        if (review == null && ownReview(r, customer, pid) != null) {
            return error(409, "the product has a review of yours already");
        }
        if (rating < 1 || rating > 5 || body.path("reviewText").asText("").trim().isEmpty()) {
            return error(400, "a review needs 1 to 5 stars and a text");
        }
        String now = ShopState.isoTime(System.currentTimeMillis(), "UTC");
        if (review == null) {
            int next = r.state.table("reviews").stream().mapToInt(v -> Integer.parseInt("0" + str(v, "id").replaceAll("\\D", ""))).max().orElse(0) + 1;
            review = new LinkedHashMap<>(obj("id", "R" + next, "productId", Integer.parseInt(pid), "customerId", customer.get("id"),
                "nickname", nickname(customer), "date", now, "helpful", 0));
            r.state.table("reviews").add(review);
        }
        review.put("rating", rating);
        review.put("language", body.path("languageCode").asText(str(customer, "languageCode")));
        review.put("title", body.path("reviewTitle").asText(""));
        review.put("text", body.path("reviewText").asText());
        review.put("edited", now);
        List<Object> images = new ArrayList<>(ShopState.list(review, "images"));
        body.path("deletedImages").forEach(n -> images.remove(n.asText()));
        body.path("addedImages").forEach(n -> images.add(n.path("path").asText()));
        review.put("images", images);
        return review(r, review);
    }

    /** MyReviewsModel: the customer's reviews, filtered (reviewHistoryFilters), searched, sorted (reviewHistorySorts), paged. */
    static Object reviewHistory(Request r) throws Exception {
        return signedIn(r, c -> {
            String search = r.query("textToSearch") == null ? "" : r.query("textToSearch").toLowerCase();
            int filter = r.intQuery("filter", 1);
            List<Map<String, Object>> mine = r.state.where("reviews", "customerId", c.get("id")).stream()
                .filter(v -> filter != 2 || !ShopState.list(v, "images").isEmpty())
                .filter(v -> filter != 3 || ShopState.list(v, "images").isEmpty())
                .filter(v -> search.isEmpty() || (str(v, "title") + " " + str(v, "text") + " "
                    + str(r.state.product(v.get("productId")), "name")).toLowerCase().contains(search))
                .collect(Collectors.toList());
            Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> v) -> str(v, "date")).reversed();
            switch (r.intQuery("sort", 1)) {
                case 2:
                    mine.sort(newest.reversed());
                    break;
                case 3:
                    mine.sort(Comparator.comparing((Map<String, Object> v) -> -integer(v, "helpful")).thenComparing(newest));
                    break;
                default:
                    mine.sort(newest);
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> v : page(mine, r.intQuery("currentPage", 1), r.intQuery("pageSize", 10))) {
                Map<String, Object> item = review(r, v);
                Map<String, Object> earned = rewards(r, v);
                earned.remove("reviewId"); // ReviewEarning has none
                items.add(obj("productInfo", item.get("productInfo"), "productReview", obj("reviewId", str(v, "id"),
                    "reviewTitle", str(v, "title"), "reviewText", str(v, "text"), "ratingValue", 10 * integer(v, "rating"),
                    "postedDate", item.get("postedDate"), "postedDateLocalized", item.get("postedDateLocalized"),
                    "lastModifiedDate", ugcDate(obj("date", v.getOrDefault("edited", v.get("date")))),
                    "helpfulYes", integer(v, "helpful"), "helpfulNo", integer(v, "helpfulNo"), "images", item.get("images"),
                    "status", 3, "visible", true, "revenue", earned.get("totalRewarded"), "rewardsDetails", earned)));
            }
            return obj("totalCount", mine.size(), "items", items);
        });
    }

    /**
     * ReviewEarningModel of a review (seed "reviewRewards"): a set sum once approved plus one per helpful
     * vote; a review shorter than minTextLength earns nothing, and says why.
     */
    static Map<String, Object> rewards(Request r, Map<String, Object> v) {
        Map<String, Object> rates = r.state.object("reviewRewards");
        boolean earns = str(v, "text").length() >= integer(rates, "minTextLength");
        double approved = earns ? num(rates, "approved") : 0;
        double perVote = earns ? num(rates, "perHelpfulVote") : 0;
        return obj("reviewId", str(v, "id"), "approvedRewarded", approved, "upvotedCount", integer(v, "helpful"),
            "upvotedRewardPerUnit", perVote, "totalRewarded", Math.round(100 * (approved + perVote * integer(v, "helpful"))) / 100.0,
            "notRewardedReasonLocalized", earns ? null : str(rates, "tooShortReason"), "status", 3);
    }

    /** UGCProfile of the signed-in customer: names and what they have written. */
    static Object profile(Request r) throws Exception {
        return signedIn(r, c -> {
            List<Map<String, Object>> reviews = r.state.where("reviews", "customerId", c.get("id"));
            long answers = r.state.table("questions").stream().flatMap(q -> records(q, "answers").stream())
                .filter(a -> str(a, "customerId").equals(str(c, "id"))).count();
            return obj("username", nickname(c), "displayname", nickname(c), "rewardsCode", c.get("rewardsCode"), "showRewardsCode", true,
                "dateRegistered", ugcDate(obj("date", str(c, "created"))), "dateRegisteredLocalized", str(c, "created").replaceFirst("T.*", ""),
                "ugcSummary", obj("reviewCount", reviews.size(), "answerCount", answers,
                    "helpfulCount", reviews.stream().mapToInt(v -> integer(v, "helpful")).sum(),
                    "imageCount", reviews.stream().mapToInt(v -> ShopState.list(v, "images").size()).sum()));
        });
    }

    // --- questions and answers ---

    private static Map<String, Object> question(Request r) {
        Map<String, Object> q = r.state.find("questions", "id", r.var("qid"));
        return q != null && str(q, "productId").equals(r.var("pid")) ? q : null;
    }

    private static Map<String, Object> answer(Request r) {
        Map<String, Object> q = question(r);
        for (Map<String, Object> a : records(q, "answers")) {
            if (str(a, "id").equals(r.var("aid"))) {
                return a;
            }
        }
        return null;
    }

    /** Questions: the product's questions (in category cid when given), newest first; npt is the next start. */
    static Object questions(Request r) {
        int cid = r.intQuery("cid", -1);
        List<Map<String, Object>> found = r.state.where("questions", "productId", r.var("pid")).stream()
            .filter(q -> cid < 0 || integer(q, "categoryId") == cid)
            .sorted(Comparator.comparing((Map<String, Object> q) -> str(q, "date")).reversed())
            .collect(Collectors.toList());
        int from = r.intQuery("npt", 0);
        int limit = r.intQuery("limit", 5);
        List<Object> out = found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size())).stream()
            .map(q -> question(r, q)).collect(Collectors.toList());
        return obj("questions", out, "totalCount", found.size(),
            "nextPageToken", from + limit < found.size() ? String.valueOf(from + limit) : null);
    }

    /** Question of a record, with its most helpful answer on top. */
    static Map<String, Object> question(Request r, Map<String, Object> q) {
        Map<String, Object> m = qaBase(r, q);
        List<Map<String, Object>> answers = sortedAnswers(q);
        Map<String, Object> category = r.state.find("questionCategories", "id", q.get("categoryId"));
        m.putAll(obj("id", str(q, "id"), "categoryId", q.get("categoryId"), "categoryName", category == null ? null : str(category, "name"),
            "answerCount", answers.size(), "topAnswers", page(answers, 1, 1).stream().map(a -> answer(r, q, a)).collect(Collectors.toList())));
        return m;
    }

    /** Answers of the question, most helpful first; npt is the next start. */
    static Object answers(Request r) {
        Map<String, Object> q = question(r);
        if (q == null) {
            return error(404, "no question " + r.var("qid"));
        }
        List<Map<String, Object>> all = sortedAnswers(q);
        int from = r.intQuery("npt", 0);
        int limit = r.intQuery("limit", 5);
        return obj("items", all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())).stream()
                .map(a -> answer(r, q, a)).collect(Collectors.toList()),
            "totalCount", all.size(), "nextPageToken", from + limit < all.size() ? String.valueOf(from + limit) : null);
    }

    private static List<Map<String, Object>> sortedAnswers(Map<String, Object> q) {
        List<Map<String, Object>> all = new ArrayList<>(records(q, "answers"));
        all.sort(Comparator.comparing((Map<String, Object> a) -> -integer(a, "helpful")).thenComparing(a -> str(a, "date")));
        return all;
    }

    static Map<String, Object> answer(Request r, Map<String, Object> q, Map<String, Object> a) {
        Map<String, Object> m = qaBase(r, a);
        m.putAll(obj("id", str(a, "id"), "questionId", str(q, "id"), "helpfulYes", integer(a, "helpful"),
            "helpfulNo", integer(a, "helpfulNo"), "abuseCount", integer(a, "abuseCount")));
        return m;
    }

    /** QuestionAnswerBase fields; canWrite when the signed-in customer wrote it. */
    private static Map<String, Object> qaBase(Request r, Map<String, Object> record) {
        Map<String, Object> customer = r.customer();
        return obj("content", str(record, "text"), "customerNickname", str(record, "nickname"), "postedDate", ugcDate(record),
            "canWrite", customer != null && str(customer, "id").equals(str(record, "customerId")));
    }

    /** Submission: a new question of a signed-in customer on the product. */
    static Object ask(Request r) throws Exception {
        return signedIn(r, c -> {
            JsonNode body = r.json();
            if (r.state.product(r.var("pid")) == null) {
                return error(404, "no product " + r.var("pid"));
            }
            if (body.path("content").asText("").trim().isEmpty()) {
                return error(400, "a question needs a text");
            }
            int next = r.state.table("questions").stream().mapToInt(q -> Integer.parseInt("0" + str(q, "id").replaceAll("\\D", ""))).max().orElse(0) + 1;
            r.state.table("questions").add(new LinkedHashMap<>(obj("id", "Q" + next, "productId", Integer.parseInt(r.var("pid")),
                "customerId", c.get("id"), "nickname", nickname(c), "categoryId", body.hasNonNull("categoryId") ? body.path("categoryId").asInt() : null,
                "text", body.path("content").asText().trim(), "date", ShopState.isoTime(System.currentTimeMillis(), "UTC"),
                "answers", new ArrayList<>())));
            return obj("id", "Q" + next);
        });
    }

    /** Submission: an answer by a customer who bought the product. */
    @SuppressWarnings("unchecked")
    static Object postAnswer(Request r) throws Exception {
        return signedIn(r, c -> {
            Map<String, Object> q = question(r);
            JsonNode body = r.json();
            if (q == null) {
                return error(404, "no question " + r.var("qid"));
            }
            if (!purchased(r, str(c, "id"), r.var("pid"))) {
                return error(403, "only customers who bought the product may answer");
            }
            if (body.path("content").asText("").trim().isEmpty()) {
                return error(400, "an answer needs a text");
            }
            int next = r.state.table("questions").stream().flatMap(o -> records(o, "answers").stream())
                .mapToInt(a -> Integer.parseInt("0" + str(a, "id").replaceAll("\\D", ""))).max().orElse(0) + 1;
            ((List<Object>) q.computeIfAbsent("answers", k -> new ArrayList<>())).add(new LinkedHashMap<>(obj("id", "A" + next,
                "customerId", c.get("id"), "nickname", nickname(c), "text", body.path("content").asText().trim(),
                "date", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "helpful", 0)));
            return obj("id", "A" + next);
        });
    }

    static Object helpfulAnswer(Request r) throws Exception {
        Map<String, Object> customer = r.customer();
        Map<String, Object> a = answer(r);
        if (customer == null) {
            return error(401, "sign in first");
        }
        if (a == null) {
            return error(404, "no answer " + r.var("aid"));
        }
        vote(a, customer, r.json().path("response").asBoolean());
        return obj("helpfulYes", integer(a, "helpful"), "helpfulNo", integer(a, "helpfulNo"));
    }

    // --- wish lists ---

    /** An error reply when the request acts for no customer, else the action's answer. */
    interface CustomerAction {
        Object apply(Map<String, Object> customer) throws Exception;
    }

    static Object signedIn(Request r, CustomerAction action) throws Exception {
        Map<String, Object> customer = r.customer();
        try {
            return customer == null ? error(401, "sign in first") : action.apply(customer);
        } catch (NotFound e) {
            return error(404, e.getMessage());
        }
    }

    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    /** The customer's list named by the folderId path variable. */
    static Map<String, Object> list(Request r, Map<String, Object> customer) {
        Map<String, Object> l = r.state.find("lists", "id", r.var("folderId"));
        if (l == null || !str(l, "customerId").equals(str(customer, "id"))) {
            throw new NotFound("no list " + r.var("folderId"));
        }
        return l;
    }

    /** UgcFavoriteFolders: the customer's lists, by name (sortId 1) or newest first (2); with their items. */
    static Object folders(Request r) throws Exception {
        return signedIn(r, c -> {
            List<Map<String, Object>> lists = new ArrayList<>(r.state.where("lists", "customerId", c.get("id")));
            lists.sort(r.intQuery("sortId", 2) == 1 ? Comparator.comparing((Map<String, Object> l) -> str(l, "name").toLowerCase())
                : Comparator.comparing((Map<String, Object> l) -> !bool(l, "isDefault")).thenComparing(l -> str(l, "created"), Comparator.reverseOrder()));
            int limit = r.intQuery("limit", 20);
            int pageNumber = r.intQuery("page", 1);
            int pid = r.intQuery("productId", 0); // the add-to-list dialog asks which lists hold this product
            return obj("items", page(lists, pageNumber, limit).stream().map(l -> folder(r, l)).peek(f -> ((List<Map<String, Object>>) f.get("items"))
                    .removeIf(i -> pid > 0 && integer(i, "productId") != pid)).collect(Collectors.toList()),
                "nextPageToken", limit > 0 && pageNumber * limit < lists.size() ? String.valueOf(pageNumber + 1) : null);
        });
    }

    /** UgcFavoriteFolder of a list. */
    static Map<String, Object> folder(Request r, Map<String, Object> l) {
        return obj("id", str(l, "id"), "name", str(l, "name"), "description", l.get("description"), "isDefault", bool(l, "isDefault"),
            "postedDate", ugcDate(obj("date", l.getOrDefault("created", "2023-06-01T09:30:00"))), "shareType", integer(l, "shareType"),
            "items", records(l, "items").stream().map(i -> item(r, i)).filter(i -> i != null).collect(Collectors.toList()));
    }

    /** UgcItem (and the folder's Item) of a list entry; null when the product is gone. */
    static Map<String, Object> item(Request r, Map<String, Object> i) {
        Map<String, Object> p = r.state.product(i.get("productId"));
        return p == null ? null : obj("productId", integer(p, "id"), "postedDate", ugcDate(obj("date", str(i, "added"))),
            "postedDateLocalized", str(i, "added").replaceFirst("T.*", ""), "lastModifiedDate", ugcDate(obj("date", str(i, "added"))),
            "outOfStockNotification", bool(i, "notify"), "storeId", 0, "productInfo", CatalogRoutes.productInfo(r, p));
    }

    /** UgcFavoriteItems: a list's items sorted by sortId, in the ids the wish list's sort screen sends (WishListFragmentR.openSort). */
    static Object folderItems(Request r, Map<String, Object> l) {
        List<Map<String, Object>> items = records(l, "items").stream().filter(i -> r.state.product(i.get("productId")) != null)
            .collect(Collectors.toList());
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> i) -> str(i, "added")).reversed();
        java.util.function.Function<Map<String, Object>, Map<String, Object>> product = i -> r.state.product(i.get("productId"));
        switch (r.intQuery("sortId", 8)) {
            case 1: // best selling
            case 11:
                items.sort(Comparator.comparing((Map<String, Object> i) -> -num(product.apply(i), "sold")));
                break;
            case 2: // best rating
                items.sort(Comparator.comparing((Map<String, Object> i) -> -r.state.rating(product.apply(i))));
                break;
            case 3: // lowest to highest price
                items.sort(Comparator.comparing((Map<String, Object> i) -> r.state.price(product.apply(i))));
                break;
            case 4: // highest to lowest price
                items.sort(Comparator.comparing((Map<String, Object> i) -> -r.state.price(product.apply(i))));
                break;
            case 9: // lightest to heaviest
                items.sort(Comparator.comparing((Map<String, Object> i) -> num(product.apply(i), "weightLbs")));
                break;
            case 10: // heaviest to lightest
                items.sort(Comparator.comparing((Map<String, Object> i) -> -num(product.apply(i), "weightLbs")));
                break;
            case 6: // NameASCOrder
                items.sort(Comparator.comparing((Map<String, Object> i) -> str(product.apply(i), "name")));
                break;
            case 7: // NameDESCOrder
                items.sort(Comparator.comparing((Map<String, Object> i) -> str(product.apply(i), "name")).reversed());
                break;
            default: // DateDESCName and the rest: last added first
                items.sort(newest);
        }
        int limit = r.intQuery("limit", 20);
        int pageNumber = r.intQuery("page", 1);
        return obj("items", page(items, pageNumber, limit).stream().map(i -> item(r, i)).collect(Collectors.toList()),
            "totalCount", items.size(), "nextPageToken", limit > 0 && pageNumber * limit < items.size() ? String.valueOf(pageNumber + 1) : null);
    }

    /** FavoriteFolderRequest -> the new UgcFavoriteFolder; a new default list takes the mark from the old one. */
    static Object createFolder(Request r) throws Exception {
        return signedIn(r, c -> {
            JsonNode body = r.json();
            String name = body.path("name").asText("").trim();
            if (name.isEmpty()) {
                return error(400, "a list needs a name");
            }
            List<Map<String, Object>> lists = r.state.where("lists", "customerId", c.get("id"));
            int next = r.state.table("lists").stream().mapToInt(l -> Integer.parseInt(str(l, "id").replaceAll("\\D", "0"))).max().orElse(0) + 1;
            Map<String, Object> l = new LinkedHashMap<>(obj("id", "L" + next, "customerId", c.get("id"), "name", name,
                "description", body.path("description").isTextual() ? body.path("description").asText() : null,
                "isDefault", lists.isEmpty() || body.path("isDefault").asBoolean(false), "shareType", body.path("shareType").asInt(0),
                "created", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "items", new ArrayList<>()));
            if (bool(l, "isDefault")) {
                lists.forEach(o -> o.put("isDefault", false));
            }
            r.state.table("lists").add(l);
            return folder(r, l);
        });
    }

    /** FavoriteFolderRequest: rename, describe, share or make the default list. */
    static Object updateFolder(Request r) throws Exception {
        return signedIn(r, c -> {
            Map<String, Object> l = list(r, c);
            JsonNode body = r.json();
            if (!body.path("name").asText("").trim().isEmpty()) {
                l.put("name", body.path("name").asText().trim());
            }
            if (body.path("description").isTextual()) {
                l.put("description", body.path("description").asText());
            }
            if (body.path("shareType").isInt()) {
                l.put("shareType", body.path("shareType").asInt());
            }
            if (body.path("isDefault").asBoolean(false)) {
                r.state.where("lists", "customerId", c.get("id")).forEach(o -> o.put("isDefault", false));
                l.put("isDefault", true);
            }
            return folder(r, l);
        });
    }

    /** [AddProductToWishlistRequest]: adds products not yet on the list. */
    @SuppressWarnings("unchecked")
    static Object addItems(Request r) throws Exception {
        return signedIn(r, c -> {
            Map<String, Object> l = list(r, c);
            List<Object> items = (List<Object>) l.computeIfAbsent("items", k -> new ArrayList<>());
            int added = 0;
            for (JsonNode add : r.json()) {
                String pid = add.path("productId").asText();
                if (r.state.product(pid) == null) {
                    return error(404, "no product " + pid);
                }
                if (records(l, "items").stream().noneMatch(i -> str(i, "productId").equals(pid))) {
                    items.add(new LinkedHashMap<>(obj("productId", Integer.parseInt(pid),
                        "added", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "notify", add.path("outOfStockNotification").asBoolean())));
                    added++;
                }
            }
            return obj("added", added);
        });
    }

    /** [productId]: removes the products from the list. */
    static Object deleteItems(Request r) throws Exception {
        return signedIn(r, c -> {
            Map<String, Object> l = list(r, c);
            List<String> ids = new ArrayList<>();
            r.json().forEach(n -> ids.add(n.asText()));
            records(l, "items").removeIf(i -> ids.contains(str(i, "productId")));
            return obj("deleted", ids.size());
        });
    }

    /** MoveProductRequest: moves the products to destinationId (kept once there). */
    @SuppressWarnings("unchecked")
    static Object moveItems(Request r) throws Exception {
        return signedIn(r, c -> {
            Map<String, Object> from = list(r, c);
            JsonNode body = r.json();
            Map<String, Object> to = r.state.find("lists", "id", body.path("destinationId").asText());
            if (to == null || !str(to, "customerId").equals(str(c, "id"))) {
                return error(404, "no list " + body.path("destinationId").asText());
            }
            List<String> ids = new ArrayList<>();
            body.path("productIds").forEach(n -> ids.add(n.asText()));
            List<Object> target = (List<Object>) to.computeIfAbsent("items", k -> new ArrayList<>());
            for (Map<String, Object> i : new ArrayList<>(records(from, "items"))) {
                if (ids.contains(str(i, "productId"))) {
                    records(from, "items").remove(i);
                    if (records(to, "items").stream().noneMatch(t -> str(t, "productId").equals(str(i, "productId")))) {
                        target.add(i);
                    }
                }
            }
            return obj("moved", ids.size());
        });
    }

    // --- product notes ---

    /** MyNoteWrapperModel: the customer's notes (of pid when given), last edited first. */
    static Object notes(Request r) throws Exception {
        return signedIn(r, c -> {
            String pid = r.query("pid");
            List<Object> out = r.state.where("notes", "customerId", c.get("id")).stream()
                .filter(n -> pid == null || pid.equals(str(n, "productId")))
                .sorted(Comparator.comparing((Map<String, Object> n) -> str(n, "edited")).reversed())
                .map(n -> note(r, n)).collect(Collectors.toList());
            return obj("productNote", out);
        });
    }

    static Map<String, Object> note(Request r, Map<String, Object> n) {
        Map<String, Object> p = r.state.product(n.get("productId"));
        return obj("nid", integer(n, "id"), "pid", str(n, "productId"), "noteMsg", str(n, "text"),
            "reminderTitle", n.get("reminderTitle"), "reminderDate", n.get("reminderDate"), "createdDate", str(n, "created"),
            "lastEditedDate", str(n, "edited"), "languageCode", n.get("languageCode"), "prodName", str(p, "name"),
            "frontImg", p == null ? null : CatalogRoutes.imageUrl(r, p), "canAddToCart", p != null && r.state.inStock(p));
    }

    /** MyNoteModel: writes the customer's note of the product (nid names one to change), reminder included. */
    static Object saveNote(Request r) throws Exception {
        return signedIn(r, c -> {
            JsonNode body = r.json();
            String pid = body.path("pid").asText();
            if (r.state.product(pid) == null) {
                return error(404, "no product " + pid);
            }
            Map<String, Object> n = body.hasNonNull("nid") ? r.state.find("notes", "id", body.path("nid").asText()) : null;
            if (n == null) {
                n = r.state.where("notes", "customerId", c.get("id")).stream().filter(o -> str(o, "productId").equals(pid)).findFirst().orElse(null);
            }
            String now = ShopState.isoTime(System.currentTimeMillis(), "UTC");
            if (n == null) {
                int next = r.state.table("notes").stream().mapToInt(o -> integer(o, "id")).max().orElse(0) + 1;
                n = new LinkedHashMap<>(obj("id", next, "customerId", c.get("id"), "productId", Integer.parseInt(pid), "created", now));
                r.state.table("notes").add(n);
            }
            n.put("text", body.path("noteMsg").asText(""));
            n.put("reminderTitle", body.path("reminderTitle").isTextual() ? body.path("reminderTitle").asText() : null);
            n.put("reminderDate", body.path("reminderDate").isTextual() ? body.path("reminderDate").asText() : null);
            n.put("languageCode", body.path("languageCode").isTextual() ? body.path("languageCode").asText() : null);
            n.put("edited", now);
            return note(r, n);
        });
    }

    // --- shared ---

    /** An abuse report (by a signed-in customer) counted on the record. */
    private static Object count(Request r, Map<String, Object> record, String key) {
        if (r.customer() == null) {
            return error(401, "sign in first");
        }
        if (record == null) {
            return error(404, "not found");
        }
        record.put(key, integer(record, key) + 1);
        return obj("result", true);
    }

    /** The UGC API's time format (Utils.DATE_FORMAT_TIME_ZONE) of a record's "date". */
    static String ugcDate(Map<String, Object> record) {
        String date = str(record, "date");
        return date.contains(".") || date.isEmpty() ? date : date + ".000";
    }

    /** The nickname the customer writes under: the customer's own, else first name and last initial. */
    static String nickname(Map<String, Object> customer) {
        String own = str(customer, "nickname");
        return !own.isEmpty() ? own : str(customer, "firstName") + str(customer, "lastName").substring(0, 1);
    }
}
