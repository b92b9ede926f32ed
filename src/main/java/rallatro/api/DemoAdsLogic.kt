package rallatro.api

/**
 * Logic of the demo ("unlimited") ads. Its holders keep it injected but call no member yet.
 */
interface DemoAdsLogic
