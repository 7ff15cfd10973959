/*
 * Invoking it suspends while the owner's manager initializes, returning whatever initialize
 * returns.
 */
package app.input

class InitCoroutine(
    private val owner: InputService,
) {
    suspend operator fun invoke() = owner.manager.initialize()
}
