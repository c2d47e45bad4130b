/*
 * Lets each dialog tab load its fields from the context, write them back, and validate them,
 * calling the chain's doNext only when the check passes.
 */
package com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.emailcard;

import com.ca.arcserve.edge.app.report.ui.client.impl.emailschedule.EmailWindow;

public abstract interface IEmailDataAccessor {
    public abstract void setValueFromContext(EmailWindow.IEmailModifyContext context);

    public abstract void fetchValueToContext(EmailWindow.IEmailModifyContext context);

    public abstract void validate(IEmailChain chain, EmailWindow.IEmailModifyContext context);
}
