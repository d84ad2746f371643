/*
 * Loads a "my stuff" category screen in two stages: it fetches the category layout, then requests
 * each widget's playlist assets from that widget's next-page URL and copies the returned contents
 * and pagination back into the matching widgets before giving the layout to the view. The
 * asset-type filter sent with the layout request is built once, in the constructor, from the view.
 * Both stages run on the io scheduler and deliver on the Android main thread. Their subscriptions
 * share one composite disposable, which the asset stage and cancelRequest clear. When
 * isSessionExpired returns true for an error, the handler returns without updating the view.
 */
package uk.brinerix.template.mvp.mystuff;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import uk.brinerix.template.api.utils.ApiUtils;
import uk.brinerix.template.models.dto.Blocks;
import uk.brinerix.template.models.dto.Contents;
import uk.brinerix.template.models.dto.MyStuffLayoutResponse;
import uk.brinerix.template.models.dto.PlaylistAssetsResponse;
import uk.brinerix.template.models.dto.Widgets;
import uk.brinerix.template.mvp.listing.ListingPresenter;
import uk.brinerix.template.repositories.CmsRepository;
import uk.brinerix.template.repositories.CrmRepository;
import uk.brinerix.template.utils.ListUtils;

public class MyStuffCategoryPresenter extends ListingPresenter {

    private CmsRepository repository;

    private MyStuffView view;

    /**
     * Comma-joined asset types sent with the layout request. Each type is followed by a comma, so
     * ["movies", "series"] becomes "movies,series,".
     */
    private String allowedAssetTypes = "";

    public MyStuffCategoryPresenter(CmsRepository repository, CrmRepository crmRepository, MyStuffView view) {
        super(view, repository, crmRepository);
        this.repository = repository;
        this.view = view;

        for (String assetType : view.getMyStuffAssetTypes()) {
            allowedAssetTypes += assetType + ",";
        }

        // When the view supplies no types the string is still empty, and this default list is sent
        // instead.
        if (allowedAssetTypes == null || allowedAssetTypes.isEmpty()) {
            allowedAssetTypes = "movies,downloads";
        }
    }

    /**
     * Only the first block's widgets are filled with assets, and the view gets onLayout only after
     * the whole asset batch succeeds.
     */
    public void loadLayout(String idCategory) {
        view.displayLoading(true);
        repository.fetchMyStuffCategoryLayout(
                getAppLanguage(),
                "android",
                ApiUtils.deviceLayout,
                allowedAssetTypes,
                idCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<MyStuffLayoutResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(MyStuffLayoutResponse myStuffLayoutResponse) {
                        try {
                            // A null screen throws NullPointerException and an empty blocks list
                            // throws IndexOutOfBoundsException; both are caught below and reported
                            // through onError.
                            List<Widgets> widgetsList = myStuffLayoutResponse.getScreen().getBlocks().get(0).getContent();
                            List<String> nextList = ListUtils.map(widgetsList, item -> item.getPlaylist().getPagination().getUrl().getNext());

                            // The callback runs only when every asset request succeeds, and it
                            // updates widgetsList in place.
                            loadAssetTypeContent(nextList, false, myStuffAssetsResponseList -> {
                                for (PlaylistAssetsResponse assetsResponse : myStuffAssetsResponseList) {
                                    for (int i = 0; i < widgetsList.size(); i++) {
                                        // With exactly one URL and one widget, the single response
                                        // is assigned without comparing types. This also covers a
                                        // response with empty contents, whose type cannot be read.
                                        if (nextList.size() == 1 && widgetsList.size() == 1) {
                                            widgetsList.get(i).getPlaylist().setContents(assetsResponse.getContents());
                                            widgetsList.get(i).getPlaylist().setPagination(assetsResponse.getPagination());
                                        } else {
                                            // Match each response to the widget whose asset type equals the type of the returned contents
                                            String assetTypeInput = widgetsList.get(i).getPlaylist().getAssetType() != null ? widgetsList.get(i).getPlaylist().getAssetType().get(0) : null;
                                            // The response type is the type of its first content
                                            // item. Null or empty contents leave it null, so no
                                            // widget matches and that response is dropped.
                                            // Example: a widget with asset type ["downloads"]
                                            // matches a response whose first item has type
                                            // "DOWNLOADS", because the comparison ignores case.
                                            String assetTypeOutput = null;
                                            if (assetsResponse.getContents() != null && assetsResponse.getContents().size() > 0)
                                                assetTypeOutput = assetsResponse.getContents().get(0).getType();
                                            if (assetTypeInput != null && assetTypeInput.equalsIgnoreCase(assetTypeOutput)) {
                                                widgetsList.get(i).getPlaylist().setContents(assetsResponse.getContents());
                                                widgetsList.get(i).getPlaylist().setPagination(assetsResponse.getPagination());
                                                // The loop stops at the first widget that matches.
                                                // If two widgets share an asset type, every response
                                                // of that type goes to the earlier one.
                                                break;
                                            }
                                        }
                                    }
                                }

                                myStuffLayoutResponse.getScreen().getBlocks().get(0).setContent(widgetsList);
                                view.displayLoading(false);
                                view.onLayout(myStuffLayoutResponse);
                            });

                        } catch (IndexOutOfBoundsException | NullPointerException ex) {
                            // Calls this observer's own onError, so a malformed layout is reported
                            // to the view the same way as a failed request.
                            onError(ex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isSessionExpired(e))
                            return;

                        view.displayLoading(false);
                        view.onError(ApiUtils.getErrorFromThrowable(e));
                    }
                });
    }

    /**
     * Wraps one next URL as a one-element list for the batch overload.
     */
    public void loadAssetTypeContent(String nextToPerform, boolean isPagination, AssetResponseCallBack callback) {
        loadAssetTypeContent(Collections.singletonList(nextToPerform), isPagination, callback);
    }

    public void loadAssetTypeContent(List<String> nextListToPerform, boolean isPagination, AssetResponseCallBack callback) {
        // Only the first URL is checked for the placeholder. If that URL contains it and no user
        // is logged in, the view is asked for a login and no request is made.
        if (nextListToPerform != null && !nextListToPerform.isEmpty() && nextListToPerform.get(0).contains("{profile_token}")) {
            if (!isUserLoggedIn()) {
                view.onLoginRequired();
                return;
            }
        }
        view.displayLoading(true, isPagination);
        // Disposes every subscription tracked so far, so an earlier asset batch that is still
        // running delivers nothing. Unlike dispose, clear leaves the composite usable, so the new
        // batch can still be added to it.
        compositeDisposable.clear();
        // A non-null URL has {profile_token} replaced by the account token, and requireNonNull
        // throws NullPointerException here if that token is null. A null URL is replaced by the
        // account token itself.
        List<Single<PlaylistAssetsResponse>> assetRequests = ListUtils.map(nextListToPerform, nextToPerform ->
                repository.fetchMyStuffCategoryAssets(
                        getAuthToken(),
                        getAppLanguage(),
                        nextToPerform != null ? nextToPerform.replace("{profile_token}", Objects.requireNonNull(getAccountToken())) : getAccountToken()));
        // zip emits only when every request succeeds, with results in input order. One failure
        // fails the whole batch and shows no assets. With no requests (a block without widgets)
        // the result is empty at once, since zip over no sources would fail.
        (assetRequests.isEmpty() ? Single.just(Collections.<PlaylistAssetsResponse>emptyList()) : Single.zip(assetRequests, objects ->
                ListUtils.map(Arrays.asList(objects), item-> (PlaylistAssetsResponse) item)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PlaylistAssetsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<PlaylistAssetsResponse> myStuffAssetsResponseList) {
                try {
                    // Only pagination loads hide their indicator here. For a first load, the
                    // loadLayout callback hides it after the layout is updated.
                    if (isPagination)
                        view.displayLoading(false, isPagination);

                    callback.apply(myStuffAssetsResponseList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions thrown by the callback end in onError below, so a failed merge
                    // shows the no-assets state.
                    onError(ex);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isSessionExpired(e))
                    return;
                view.displayLoading(false);
                view.displayNoAssets();
            }
        });
    }

    /**
     * Disposes all tracked subscriptions, including a layout request that is still in flight.
     */
    public void cancelRequest() {
        compositeDisposable.clear();
    }

    /**
     * Receives the responses in the same order as the URLs passed to loadAssetTypeContent.
     */
    interface AssetResponseCallBack {
        void apply(List<PlaylistAssetsResponse> playlistAssetsResponse);
    }
}
