/*
 * Probes connectivity by sending a GET to the relative path ping and then running exactly one of
 * two Runnables. onSuccess runs only when the request succeeds with status 200 or 304; onError
 * runs otherwise. The two methods differ only in their timeout, 2,000 ms against 1,000 ms.
 */
package com.pelsarix.rallatro.utils.data.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class GenericApi {
    fun checkInternetAvailability(
        onSuccess: Runnable, onError: Runnable
    ) {
        Fuel.get("ping")
            .timeout(2_000)
            .header()
            .responseString { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        // Any other status on a result that Fuel counts as a success still goes to
                        // onError.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            onSuccess.run()
                        } else {
                            onError.run()
                        }
                    }

                    is Result.Failure -> {
                        onError.run()
                    }
                }
            }
    }

    fun checkInternetAvailabilityForShowOnlyOnlineAds(
        onSuccess: Runnable, onError: Runnable
    ) {
        // Uses a one-second timeout but otherwise matches checkInternetAvailability, so any change
        // to the status rule has to be made in both.
        Fuel.get("ping")
            .timeout(1_000)
            .header()
            .responseString { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            onSuccess.run()
                        } else {
                            onError.run()
                        }
                    }

                    is Result.Failure -> {
                        onError.run()
                    }
                }
            }
    }
}
