/*
 * Empty marker type with no fields or methods, so only its type carries meaning.
 */
package ink.woda.laotie.event;

public class WithdrawCashBus {
}
