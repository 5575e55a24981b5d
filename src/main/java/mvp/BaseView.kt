package mvp

/**
 * What the player screens' presenters talk to: each screen's view contract extends it.
 */
interface BaseView
