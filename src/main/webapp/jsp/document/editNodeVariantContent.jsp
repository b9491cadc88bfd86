<%@ include file="head.jspf" %>
<%@ include file="variantTabs.jspf" %>
<%@ include file="contentForm.jspf" %>
</body></html>
