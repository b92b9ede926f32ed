package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.RallaTroConfigurationRepository
import rallatro.api.DemoAdsLogic
import javax.inject.Inject

/**
 * The demo-ads logic, built from the configuration (which holds demoAdsIdleTime). No caller uses
 * a member of it yet.
 */
class DemoAdsIdleLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository
) : DemoAdsLogic
