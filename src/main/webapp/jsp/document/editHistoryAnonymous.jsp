<%@ include file="head.jspf" %>
<%@ include file="editHistory.jspf" %>
</body></html>
