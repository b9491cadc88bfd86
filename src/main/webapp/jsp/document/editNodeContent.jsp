<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<%@ include file="contentForm.jspf" %>
</body></html>
