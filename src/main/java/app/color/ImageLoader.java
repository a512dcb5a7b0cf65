/*
 * Fills the image views of a formula card from files kept under the app's images directory. When
 * no non-empty local copy exists, each file is fetched through the remote reference built from
 * appId and storageRoot. bindImages decodes the item's tag names, loadImage clears the view and
 * picks a path, and loadLocalizedImage tries a copy for the device language before falling back to
 * loadRemoteImage. Each route ends in the shared callback that draws the file with Picasso. Fetch
 * failures reach the caller's error listener, which shows the message on the card.
 */
package app.color;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;
import com.squareup.picasso.Picasso;
import app.calc.keypad.LoadCallback;
import app.encoding.StringCodec;
import app.model.item.ItemModel;
import app.ui.holder.GraphItemViewHolder;

import java.io.File;
import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.Locale;

public class ImageLoader {


    /**
     * Shared with FormulaDownloadDialog, which builds its archive reference from the same two
     * values.
     */
    static final String appId = StringCodec.encodeText("");
    static final String storageRoot = StringCodec.encodeText("");
    private static final String TAG = "ImageLoader";
    public Cloneable imageCache;
    protected Byte loadingFlag;
    private Context context;

    ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each tag must contain ".png": the part before it goes through StringCodec.decodeText and
     * ".png" is added back. A tag without ".png" makes substring throw.
     */
    private ArrayList<String> localizeImageNames(ArrayList<String> tags) {

        ArrayList<String> imageNames = new ArrayList<>();
        for (String tag : tags) {
            String namePart = tag.substring(0, tag.indexOf(".png"));
            String decodedName = StringCodec.decodeText(namePart);
            imageNames.add(decodedName + ".png");
        }
        return imageNames;
    }

    private void loadImage(final ProgressBar progressBar, final ImageView imageView, String remoteImagePath, com.google.android.gms.c.f_2 errorListener) {
        // Cleared first so a recycled view does not show the previous card's image while the new
        // file loads.
        imageView.setImageDrawable(null);

        LoadCallback<File> callback = new LoadCallback<File>() {
            // Shows the spinner while Picasso decodes the file and hides it on success or failure;
            // a failed decode shows the error drawable.
            @Override
            public void onLoaded(File file) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(file)
                            .error(R.drawable.round_error_24)
                            .into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Only names ending in "en.png" have language variants to try.
        if (remoteImagePath.endsWith("en.png")) {
            loadLocalizedImage(progressBar, remoteImagePath, callback, errorListener);
        } else {
            loadRemoteImage(progressBar, remoteImagePath, callback, errorListener);
        }
    }


    private void loadLocalizedImage(final ProgressBar progressBar, final String remoteImagePath, final LoadCallback<File> callback,
                                    final com.google.android.gms.c.f_2 errorListener) {
        // With device language "de", "graph_en.png" becomes "graph_de.png"; on an English device
        // the name stays the same.
        String defaultLocale = Locale.getDefault().getLanguage();

        // Replaces the trailing "en.png" with the device language
        String localeName = remoteImagePath.substring(0, remoteImagePath.length() - 6) + defaultLocale + ".png";
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("localeName = " + localeName));
        }

        final File localFilePath = new File(context.getFilesDir(), "images/" + localeName);
        // Cached copies are reused only when non-empty, so a zero-length file triggers a new
        // fetch.
        if (localFilePath.exists() && localFilePath.length() > 0) {
            progressBar.setVisibility(View.GONE);
            callback.onLoaded(localFilePath);
        } else {
            com.google.firebase.f.e_2.a(appId).c()
                    .a(storageRoot)
                    .a(localeName)
                    .a(localFilePath)
                    .b(new com.google.android.gms.c.g_2<com.google.firebase.f.d_2.a_2>() {
                        @Override
                        public void a(com.google.firebase.f.d_2.a_2 snapshot) {
                            callback.onLoaded(localFilePath);
                        }
                    }).b(new com.google.android.gms.c.f_2() {
                @Override
                public void a(Exception e) {
                    // The local file is removed so later checks do not treat it as cached. The
                    // English name is then tried through loadRemoteImage with the same callback
                    // and error listener.
                    localFilePath.delete();
                    if (DebugLog.DEBUG) {
                        DebugLog.logError(TAG, "onFailure: e", e);
                    }
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, (Object) "onFailure: Load locale failed");
                    }
                    loadRemoteImage(progressBar, remoteImagePath, callback, errorListener);
                }
            });
        }
    }

    private void loadRemoteImage(final ProgressBar progressBar, final String remoteImagePath,
                                 final LoadCallback<File> callback, final com.google.android.gms.c.f_2 errorListener) {
        com.google.firebase.f.i reference = com.google.firebase.f.e_2.a(appId).c();
        final File localFilePath = new File(context.getFilesDir(), "images/" + remoteImagePath);
        if (localFilePath.exists() && localFilePath.length() > 0) {
            progressBar.setVisibility(View.GONE);
            callback.onLoaded(localFilePath);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // The images folder may not exist yet on first use, so it is created before the file
            // is written into it.
            localFilePath.getParentFile().mkdirs();
            reference.a(storageRoot)
                    .a(remoteImagePath)
                    .a(localFilePath)
                    .b(new com.google.android.gms.c.g_2<com.google.firebase.f.d_2.a_2>() {
                        @Override
                        public void a(com.google.firebase.f.d_2.a_2 snapshot) {
                            callback.onLoaded(localFilePath);
                        }
                    })
                    .b(new com.google.android.gms.c.f_2() {
                        @Override
                        public void a(Exception e) {
                            e.printStackTrace();
                            localFilePath.delete();
                            // errorListener must not be null; bindImages always passes one.
                            errorListener.a(e);
                        }
                    });
        }
    }

    public BufferOverflowException getOverflowError() {
        return null;
    }

    private NoClassDefFoundError getLoadError() {
        return null;
    }

    private BigInteger getBigInteger() {
        return null;
    }

    void bindImages(final GraphItemViewHolder holder, ItemModel item) {
        // Only the first two names are used: the first always, and the second only when there are
        // exactly two. With any other count, the second image container is hidden.
        ArrayList<String> imageNames = localizeImageNames(item.getTags());

        if (imageNames.isEmpty()) {
            return;
        }

        final ProgressBar progressBar = holder.progressBar;
        final ImageView image = holder.image;
        loadImage(progressBar, image, imageNames.get(0), new com.google.android.gms.c.f_2() {
            @Override
            public void a(Exception e) {
                holder.errorText.setVisibility(View.VISIBLE);
                holder.errorText.setText(e.getLocalizedMessage());
                progressBar.setVisibility(View.GONE);
            }
        });

        if (imageNames.size() == 2) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            final ProgressBar secondProgressBar = holder.secondProgressBar;
            final ImageView secondImage = holder.secondImage;

            loadImage(secondProgressBar, secondImage, imageNames.get(1), new com.google.android.gms.c.f_2() {
                @Override
                public void a(Exception e) {
                    holder.errorText2.setVisibility(View.VISIBLE);
                    holder.errorText2.setText(e.getLocalizedMessage());
                    secondProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }
    }
}
