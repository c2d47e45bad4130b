<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- The print view of a report: PrintAction posts the report's HTML and the button texts here. --%>
<%!
  private static String escape(String text) {
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
%>
<% request.setCharacterEncoding("UTF-8"); %>
<!DOCTYPE html>
<html>
<head>
  <meta charset="UTF-8">
  <title><%= escape(request.getParameter("reportTitle")) %></title>
  <style>@media print { .print-buttons { display: none; } }</style>
</head>
<body>
  <div class="print-buttons">
    <button class="<%= escape(request.getParameter("printBtnClass")) %>" onclick="window.print()"><%= escape(request.getParameter("printBtn")) %></button>
    <button onclick="window.close()"><%= escape(request.getParameter("closeBtn")) %></button>
  </div>
  <%= request.getParameter("mainHtml") == null ? "" : request.getParameter("mainHtml").replace("%27", "'") %>
</body>
</html>
