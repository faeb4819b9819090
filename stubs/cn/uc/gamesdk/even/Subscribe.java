// Stand-in for the UC Android game SDK (cn.uc.gamesdk): marks a receiver method for an SDK event.
package cn.uc.gamesdk.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method (private ones too) receives the SDK event with this number: 1 init ok, 2 init failed
 * (message), 4 login ok (sid), 5 login failed (message), 7 order created, 8 pay left unpaid
 * (OrderInfo), 13 logout ok, 14 logout failed, 15 exit, 16 exit cancelled (message).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
	int event();
}
