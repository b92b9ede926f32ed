/*
 * Loads the app configuration. It fetches it remotely, downloads ad files for a given
 * configuration into a folder using a second temporary folder, and exposes initialize, which takes
 * an Android Context and an activity class.
 */
package rallatro.api

import android.content.Context
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import java.io.File

interface ConfigurationLoader {
    fun hasConfiguration(): Boolean
    fun fetchConfiguration(
        isInitialCall: Boolean,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Both callbacks receive a ConfigurationRallaTro, so a failed download hands the caller a
     * configuration instead of a NetworkError.
     */
    fun downloadAdFiles(
        appConfig: ConfigurationRallaTro,
        folder: File,
        tempFolder: File,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (ConfigurationRallaTro) -> Unit
    )

    fun initialize(
        context: Context?,
        initActivity: Class<*>?,
        forceDownload: Boolean,
        isInitialCall: Boolean,
        onSuccess: (ConfigurationRallaTro?) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
