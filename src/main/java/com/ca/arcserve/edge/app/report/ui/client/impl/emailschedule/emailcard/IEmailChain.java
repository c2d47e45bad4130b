/*
 * Continues a validation that runs step by step: a step that passes calls doNext to hand control
 * to the next one.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;

public abstract interface IEmailChain {
    public abstract void doNext(EmailWindow.IEmailModifyContext context);
}
