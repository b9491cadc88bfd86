<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<frameset cols="30%,*">
	<frame name="tree" src="${pageContext.request.contextPath}/showDocumentTree.do"/>
	<frame name="node" src="${pageContext.request.contextPath}/showEditableDocument.do"/>
</frameset>
</html>
