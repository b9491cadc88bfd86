<%@ include file="head.jspf" %>
<%@ include file="nodeView.jspf" %>
</body></html>
