package com.belvador.dashboard;

import f.i_2;

/**
 * Declares no members of its own; all behavior comes from i_2.
 */
public class AlertDialogActivity extends i_2 {
}
