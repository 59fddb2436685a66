/*
 * Contract for building a non-null AdProvider from a Context and an AdRequest.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdProviderFactory {

    @NonNull
    AdProvider createProvider(@NonNull Context context, @NonNull AdRequest request);
}
