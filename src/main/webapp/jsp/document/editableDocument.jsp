<%@ include file="head.jspf" %>
<%@ include file="editableView.jspf" %>
</body></html>
