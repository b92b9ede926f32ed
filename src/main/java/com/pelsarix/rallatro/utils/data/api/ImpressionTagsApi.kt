package com.pelsarix.rallatro.utils.data.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class ImpressionTagsApi {

    /**
     *  Pings the given ad impression URL. A 200 or 304 response calls [onSuccess];
     *  any other status code or a failed request calls [onError].
     */
    fun impressionEndpointClick(adImpressionUrl: String, onSuccess: Runnable, onError: Runnable) {
        // The 2000 ms timeout ends as a Result.Failure and so calls onError. Unlike the other
        // endpoints, the URL is used exactly as given.
        Fuel.get(adImpressionUrl)
            .timeout(2000)
            .header()
            .responseString { _, response, result ->
                when (result) {
                    is Result.Success -> {
                        // A 304 Not Modified also counts as a successful ping
                        if (response.statusCode != 200 && response.statusCode != 304) {
                            // Any other status that Fuel still reports as a success, such as 204,
                            // is treated as a failed ping.
                            onError.run()
                        } else {
                            onSuccess.run()
                        }
                    }
                    is Result.Failure -> onError.run()
                }
            }
    }
}
