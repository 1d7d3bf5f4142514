package answer.king.dr.start.listener

/**
 * Callbacks from the answer-game tab to the screen that hosts it.
 */
interface OnAnsListener {
    /**
     * The tab is about to move on after an answer.
     */
    fun onShow()

    /**
     * The user accepted the withdraw privilege (and is logged in): submit the withdrawal.
     */
    fun onAutoWdPrivilegeListener()
}
