/*
 * Runs ClientBalance under Robolectric and prints what getBalance returns to standard output.
 */
package org.linphone.frevox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: prints the balance of -Dpin. */
@RunWith(RobolectricTestRunner.class)
public class BalanceExample {

	@Test
	public void printBalance() {
		// Without -Dpin, an empty pin is passed.
		System.out.println(new ClientBalance(System.getProperty("pin", "")).getBalance());
	}
}
