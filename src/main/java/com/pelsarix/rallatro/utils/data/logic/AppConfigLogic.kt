package com.pelsarix.rallatro.utils.data.logic

import android.content.Context
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.result.Result
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.data.utils.StorageUtils
import rallatro.api.ConfigurationLoader
import rallatro.api.TaskTracker
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Loads the app configuration from the server route "appdefaultconfig", keeps it through the
 * configuration repository and downloads the banner cover image it names.
 */
class AppConfigLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskTracker
) : ConfigurationLoader {

    companion object {
        const val CONFIGURATION_TAG = "CONFIGURATION"
        const val CONFIGURATION_URL = "appdefaultconfig"
    }

    override fun hasConfiguration(): Boolean =
        configurationRallaTroRepository.getRallaTroConfiguration() != null

    /**
     * The fetched configuration replaces the stored one. Before sign-up (isInitialCall) there is
     * no user whose access an error could revoke.
     */
    override fun fetchConfiguration(
        isInitialCall: Boolean,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        configurationRallaTroRepository.getRemoteRallaTroConfiguration(CONFIGURATION_URL, { configuration ->
            // googleAdUnits is not stored, so its ids go into the flat fields when they are missing
            configuration.googleAdUnits?.let { units ->
                if (configuration.googleAdUnits_adManagerNativeUnlockId == null) {
                    configuration.googleAdUnits_adManagerInterstitialPostcallId = units.adManagerInterstitialPostcallId
                    configuration.googleAdUnits_adManagerNativePostcallId = units.adManagerNativePostcallId
                    configuration.googleAdUnits_adManagerNativeUnlockId = units.adManagerNativeUnlockId
                    configuration.googleAdUnits_adMobInterstitialPostcallId = units.adMobInterstitialPostcallId
                    configuration.googleAdUnits_adMobNativePostcallId = units.adMobNativePostcallId
                    configuration.googleAdUnits_adMobNativeUnlockId = units.adMobNativeUnlockId
                }
            }
            val storedConfiguration = configurationRallaTroRepository.getRallaTroConfiguration()
            if (storedConfiguration == null) {
                configurationRallaTroRepository.insertRallaTroConfiguration(configuration)
            } else {
                configuration.id = storedConfiguration.id
                configurationRallaTroRepository.updateRallaTroConfiguration(configuration)
            }
            onSuccess(configuration)
        }, { error ->
            if (!isInitialCall) userRepository.handleUnauthorizedAccess(error)
            onError(error)
        })
    }

    /**
     * Downloads the cover image to folder as coverImageName plus the extension of its URL, through
     * tempFolder. A configuration without a cover, or whose cover is already there, succeeds at
     * once; a short or failed download reports onError.
     */
    override fun downloadAdFiles(
        appConfig: ConfigurationRallaTro,
        folder: File,
        tempFolder: File,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (ConfigurationRallaTro) -> Unit
    ) {
        val coverImageUrl = appConfig.coverImageUrl
        val coverImageName = appConfig.coverImageName
        if (coverImageUrl == null || coverImageName == null || coverImageUrl.lastIndexOf(".") == -1) {
            onSuccess(appConfig)
            return
        }
        val storageUtils = StorageUtils()
        if (storageUtils.hasCachedCover(appConfig)) {
            onSuccess(appConfig)
            return
        }
        val fileName = coverImageName + coverImageUrl.substring(coverImageUrl.lastIndexOf("."))
        val temporaryFile = File(tempFolder, fileName)
        coverImageUrl.httpDownload()
            .fileDestination { _, _ -> temporaryFile }
            .response { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        if (response.contentLength == temporaryFile.length()) {
                            // Only one cover is kept: the banner shows the first file of the folder
                            storageUtils.clearCoverImages()
                            temporaryFile.copyTo(File(folder, fileName), true)
                            temporaryFile.delete()
                            onSuccess(appConfig)
                        } else {
                            temporaryFile.delete()
                            onError(appConfig)
                        }
                    }
                    is Result.Failure -> {
                        if (temporaryFile.exists()) temporaryFile.delete()
                        onError(appConfig)
                    }
                }
            }
    }

    /**
     * Fetches the configuration when forced or when the CONFIGURATION task is due, and then its
     * cover image; otherwise hands back the stored configuration, which may be null.
     */
    override fun initialize(
        context: Context?,
        initActivity: Class<*>?,
        forceDownload: Boolean,
        isInitialCall: Boolean,
        onSuccess: (ConfigurationRallaTro?) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        if (!forceDownload && !lastSchedulerTasksRunRecordLogic.isTaskDue(CONFIGURATION_TAG)) {
            onSuccess(configurationRallaTroRepository.getRallaTroConfiguration())
            return
        }
        lastSchedulerTasksRunRecordLogic.saveTaskStatus(CONFIGURATION_TAG, Date(), null, null, null)
        fetchConfiguration(isInitialCall, { configuration ->
            lastSchedulerTasksRunRecordLogic.saveTaskStatus(CONFIGURATION_TAG, null, Date(), Status.SUCCESS.status, "200")
            lastSchedulerTasksRunRecordLogic.stopTasks()
            val storageUtils = StorageUtils()
            storageUtils.createDirectories()
            val coverImageDir = storageUtils.getCoverImageDir()
            // The cover is only the banner's placeholder: the configuration counts either way
            downloadAdFiles(configuration, coverImageDir, File(coverImageDir.parent, "Temp"),
                { onSuccess(it) }, { onSuccess(it) })
        }, { error ->
            lastSchedulerTasksRunRecordLogic.saveTaskStatus(CONFIGURATION_TAG, null, Date(), Status.FAILED.status,
                LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${error.errorCode}: ${error.errorMessage}"))
            lastSchedulerTasksRunRecordLogic.stopTasks()
            onError(error)
        })
    }
}
